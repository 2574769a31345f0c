/*
 * Stand-in for the runtime's trace element, written for this project: no registry serves the
 * runtime. It adds the point (x, y) at every update and empties at reset.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  public Object getObject() {
    return trace;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": x = num(value); break;
      case "y": y = num(value); break;
      case "visible": trace.visible = bool(value); break;
      case "norepeat": trace.noRepeat = bool(value); break;
      case "connected": trace.connected = bool(value); break;
      case "color": trace.color = color(value); break;
      case "stroke": trace.stroke = (float) num(value); break;
      default: super.apply(property, value);
    }
  }

  protected void refreshed() {
    trace.addPoint(x, y);
  }

  protected void reset() {
    trace.points.clear();
  }
}
