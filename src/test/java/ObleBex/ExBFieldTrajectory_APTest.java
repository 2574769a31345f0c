/*
 * Drives the simulation the way a user would. It builds the model as main does, then clicks
 * buttons and types into fields on the Swing event thread. It then checks the model's variables
 * and the state of the view's elements. JUnit creates a new instance for each test method, so
 * every test starts with a freshly created model. Windows opened by earlier tests can still appear
 * in Frame.getFrames.
 */
package ObleBex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.junit.Test;

/** Each job as a user works it, on the model as main creates it. */
public class ExBFieldTrajectory_APTest {
  private final ExBFieldTrajectory_AP model = new ExBFieldTrajectory_AP(null);
  private final ExBFieldTrajectory_APView view = model._view;

  private static void onEdt(Runnable action) throws Exception {
    // invokeAndWait blocks until the action has run on the event thread, so the assertions that
    // follow see its effects; it must not be called from that thread itself.
    SwingUtilities.invokeAndWait(action);
  }

  private static void click(AbstractButton button) throws Exception {
    onEdt(button::doClick);
  }

  private static void type(JTextField field, String text) throws Exception {
    onEdt(() -> {
      field.setText(text);
      // postActionEvent fires the field's action listeners as pressing Enter would, and that is
      // what makes the element take the typed text.
      field.postActionEvent();
    });
  }

  private static String image(AbstractButton button) {
    // An ImageIcon built from a URL has that URL as its description, so the tests match the file
    // name at its end.
    return ((ImageIcon) button.getIcon()).getDescription();
  }

  @Test
  public void startShowsTheMainWindowTheNoticeAndTheDescription() throws Exception {
    JFrame frame = (JFrame) view.ParticleTrajectory;
    assertTrue(frame.isShowing());
    assertEquals("ParticleTrajectory", frame.getTitle());
    assertEquals(new Rectangle(16, 23, 612, 608), frame.getBounds());
    assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
    // Three values on each axis give 3 × 3 × 3 = 27 grid points for the arrows.
    assertEquals(27, view.arrowSetBField.positions.length);
    assertEquals(27, view.arrowSetEField.numberOfElements);
    assertEquals("0.0", view.field7.getText());
    assertEquals("1.0", view.field8.getText());

    assertFalse(view.Incomplete_Model.visible);
    // The visibility is bound to a method call that is evaluated only at an update, so the changed
    // flag shows only after updateAfterModelAction.
    model.ModelComplete = false;
    model._simulation.updateAfterModelAction();
    assertTrue(view.Incomplete_Model.visible);

    boolean described = false;
    for (Frame window : Frame.getFrames())
      if ("Description".equals(window.getTitle()) && window.isShowing()) {
        assertEquals(693, window.getWidth());
        assertEquals(326, window.getHeight());
        assertEquals("ExBTrajectory", ((JTabbedPane) ((JFrame) window).getContentPane()).getTitleAt(0));
        described = true;
      }
    assertTrue(described);
  }

  @Test
  public void stepPlayPauseAndResetMoveTheParticle() throws Exception {
    // Twenty steps of dt = 0.05 reach t = 1. With E = (1,0,0), B = (0,1,0) and q/m = 1 from rest,
    // dvx/dt = 1 − vz and dvz/dt = vx. So x = 1 − cos t and z = t − sin t, which is 1 − sin 1 at t
    // = 1, and y stays 0.
    for (int k = 0; k < 20; k++) click(view.stepButton);
    assertEquals(1.0, model.t, 1e-9);
    assertEquals(1 - Math.cos(1), model.x, 1e-4);
    assertEquals(0, model.y, 1e-9);
    assertEquals(1 - Math.sin(1), model.z, 1e-4);
    assertEquals(model.x, view.particle3D.x, 0);
    // One point for each step's update plus the point already there at start gives 21.
    assertEquals(21, view.trail3D.points.size());

    assertTrue(image(view.playPauseButton).endsWith("play.gif"));
    click(view.playPauseButton);
    assertTrue(model._simulation.isPlaying());
    assertTrue(image(view.playPauseButton).endsWith("pause.gif"));
    // Waits up to five seconds for the timer to take t from 1.0 to 1.2, at least four more steps,
    // so a slow machine does not fail the test at once.
    long end = System.currentTimeMillis() + 5000;
    while (model.t < 1.2 && System.currentTimeMillis() < end) Thread.sleep(20);
    assertTrue(model.t >= 1.2);
    click(view.playPauseButton);
    assertTrue(model._simulation.isPaused());
    assertTrue(image(view.playPauseButton).endsWith("play.gif"));
    double paused = model.t;
    // A running timer would have advanced t during this sleep, so an unchanged t shows the timer
    // has stopped.
    Thread.sleep(300);
    assertEquals(paused, model.t, 0);

    click(view.resetButton);
    assertArrayEquals(new double[7], new double[] {model.t, model.x, model.y, model.z, model.vx, model.vy, model.vz}, 0);
    // Reset empties the trail, and the update it ends with adds the single point at the origin.
    assertEquals(1, view.trail3D.points.size());
    assertTrue(model._simulation.isPaused());
  }

  @Test
  public void typedNumbersSetTheVelocityAndTheFields() throws Exception {
    type(view.field4, "2");
    assertEquals(2, model.vx, 0);
    assertEquals("2.0", view.field4.getText());
    click(view.stepButton);
    // With vx = 2, one step moves x by 2 × 0.05 = 0.1, and the electric field along +x adds a
    // little more.
    assertTrue(model.x > 0.1);

    type(view.field3, "1.5");
    type(view.field8, "-2");
    assertEquals(1.5, model.Ez, 0);
    assertEquals(1.5, view.arrowSetEField.sizeZ, 0);
    assertEquals(-2, model.By, 0);
    assertEquals(-2, view.arrowSetBField.sizeY, 0);

    // Text that does not parse as a number leaves Ex and Ey at their reset values 1 and 0.
    type(view.field, "abc");
    type(view.field2, "2x");
    assertEquals(1, model.Ex, 0);
    assertEquals(0, model.Ey, 0);

    // With updates off, the element keeps the typed value but it is not read into the model, so vy
    // stays 0.
    view.setUpdateSimulation(false);
    type(view.field5, "3");
    assertEquals(0, model.vy, 0);
  }

  @Test
  public void theGraficiBoxOpensTheGraphs() throws Exception {
    click(view.mostra_grafici);
    assertTrue(model.show_plot);
    assertTrue(view.dialog_grafici.isShowing());
    assertEquals(new Rectangle(700, 23, 700, 600), view.dialog_grafici.getBounds());
    for (int k = 0; k < 20; k++) click(view.stepButton);
    // Each point of x_t is (t, x); after 20 steps the last one is (1, 1 − cos 1), the same x as
    // the 3D trail.
    double[] last = view.x_t.points.get(view.x_t.points.size() - 1);
    assertEquals(1.0, last[0], 1e-9);
    assertEquals(1 - Math.cos(1), last[1], 1e-4);
    assertEquals(21, view.z_t.points.size());

    click(view.mostra_grafici);
    assertFalse(model.show_plot);
    assertFalse(view.dialog_grafici.isShowing());
  }

  @Test
  public void aPageSetsTheLocaleAndConnectsToMoodleOnlyWithAllSixParameters() {
    // Name and value pairs as a page would pass them; the last pair, username, is the one noUser
    // drops.
    String[] page = {"locale", "it", "moodle_upload_file", "out.txt", "ejsapp_id", "7", "user_id", "3",
        "context_id", "5", "language", "it", "username", "ada"};
    // A launcher makes the model hosted: _isApplet is true, and the main window is captured by the
    // page.
    ExBFieldTrajectory_AP hosted = new ExBFieldTrajectory_AP(new LauncherApplet(page));
    assertTrue(hosted._isApplet());
    assertEquals("ParticleTrajectory", hosted._getApplet().getCapturedWindow());
    assertEquals(new Locale("it"), hosted._simulation.getLocaleItem().getLocale());
    assertNotNull(hosted._simulation.moodle);

    // Dropping the final pair removes username, one of the six Moodle parameters, so no connection
    // is made.
    String[] noUser = java.util.Arrays.copyOf(page, page.length - 2);
    assertNull(new ExBFieldTrajectory_AP(new LauncherApplet(noUser))._simulation.moodle);
    // The desktop model has no launcher and so no Moodle connection.
    assertFalse(model._isApplet());
    assertNull(model._simulation.moodle);
  }
}
