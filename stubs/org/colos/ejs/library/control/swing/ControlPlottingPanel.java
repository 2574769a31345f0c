/* Stand-in for the runtime's plotting panel element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlSwingElement {
  private final PlottingPanel2D panel = (PlottingPanel2D) component;

  public ControlPlottingPanel() {
    super(new PlottingPanel2D());
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": panel.title = value.toString(); break;
      case "titleX": panel.titleX = value.toString(); break;
      case "titleY": panel.titleY = value.toString(); break;
      default: super.apply(property, value);
    }
  }

  /**
   * Only traces can be children here; any other drawable fails the cast, unlike the runtime's
   * plotting panel.
   */
  protected void addChild(ControlElement child) {
    panel.traces.add((InteractiveTrace) child.getObject());
  }

  protected void refreshed() {
    panel.repaint();
  }
}
