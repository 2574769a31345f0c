/* Stand-in for the runtime's 3D drawing panel element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.Element;

public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();

  public Object getObject() {
    return panel;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimum[0] = num(value); break;
      case "minimumY": panel.minimum[1] = num(value); break;
      case "minimumZ": panel.minimum[2] = num(value); break;
      case "maximumX": panel.maximum[0] = num(value); break;
      case "maximumY": panel.maximum[1] = num(value); break;
      case "maximumZ": panel.maximum[2] = num(value); break;
      case "cameraFocusX": panel.focus[0] = num(value); break;
      case "cameraFocusY": panel.focus[1] = num(value); break;
      case "cameraFocusZ": panel.focus[2] = num(value); break;
      case "cameraAzimuth": panel.azimuth = num(value); break;
      case "cameraAltitude": panel.altitude = num(value); break;
      // Any other property, such as the panel's projection or decoration, goes to the base class,
      // which takes only parent and position and ignores the rest, unlike the runtime's panel,
      // which applies them.
      default: super.apply(property, value);
    }
  }

  protected void addChild(ControlElement child) {
    panel.elements.add((Element) child.getObject());
  }

  protected void refreshed() {
    panel.repaint();
  }
}
