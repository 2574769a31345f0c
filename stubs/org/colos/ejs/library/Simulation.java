/*
 * Stand-in for the runtime's simulation, written for this project: no registry serves the runtime.
 * It resets, steps and animates the model on a Swing timer and shows the description pages.
 */
package org.colos.ejs.library;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private boolean underEjs, autoplay;
  private URL codebase;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().toString());
  private final Map<String, Dimension> pages = new LinkedHashMap<>();
  private final JFrame descriptionWindow = new JFrame("Description");
  /** Each frame runs the model's steps, then updates the view once. */
  private final Timer timer = new Timer(100, e -> steps(stepsPerDisplay));

  public void setUnderEjs(boolean underEjs) {
    this.underEjs = underEjs;
  }

  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  /** Takes the model, and with it the Moodle parameters of the page that hosts it. */
  public void setModel(Model model) {
    this.model = model;
    initMoodle();
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  /** Pauses, gives every variable its initial value, empties trails and plots, and shows it. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    view.update();
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public void step() {
    steps(1);
  }

  private void steps(int count) {
    view.read();
    for (int i = 0; i < count; i++) model._step();
    view.update();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  public void updateAfterModelAction() {
    view.update();
  }

  public void addDescriptionPage(String name, int width, int height, boolean local) {
    pages.put(name, new Dimension(width, height));
  }

  /** Shows the registered pages, the HTML resources name.html beside the model, in one window. */
  public void recreateDescriptionPanel() {
    JTabbedPane tabs = new JTabbedPane();
    Dimension size = new Dimension();
    for (Map.Entry<String, Dimension> page : pages.entrySet()) {
      JEditorPane pane = new JEditorPane();
      pane.setEditable(false);
      try {
        pane.setPage(model.getClass().getResource(page.getKey() + ".html"));
      } catch (IOException exc) {
        pane.setText(exc.toString());
      }
      tabs.addTab(page.getKey(), new JScrollPane(pane));
      size.width = Math.max(size.width, page.getValue().width);
      size.height = Math.max(size.height, page.getValue().height);
    }
    descriptionWindow.setContentPane(tabs);
    descriptionWindow.setSize(size);
    descriptionWindow.setLocation(16, 640);
    descriptionWindow.setVisible(true);
  }

  /** Makes the item the locale of the simulation and applies the view's texts again. */
  public void setLocaleItem(LocaleItem item, boolean local) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  /** No translations ship, so the default is the text. */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** The subclass sets the view's texts of the current locale. */
  protected void setViewLocale() {
  }

  /** The launcher of the page that hosts the model, null on the desktop. */
  public LauncherApplet initMoodle() {
    return model._getApplet();
  }
}
