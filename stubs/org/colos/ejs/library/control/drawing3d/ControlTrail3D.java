/*
 * Stand-in for the runtime's 3D trail element, written for this project: no registry serves the
 * runtime. It adds the point (inputX, inputY, inputZ) at every update and empties at reset.
 */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.MultiTrail;

public class ControlTrail3D extends ControlElement3D {
  private final MultiTrail trail = (MultiTrail) element;
  private final double[] input = new double[3];

  public ControlTrail3D() {
    super(new MultiTrail());
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "inputX": input[0] = num(value); break;
      case "inputY": input[1] = num(value); break;
      case "inputZ": input[2] = num(value); break;
      default: super.apply(property, value);
    }
  }

  protected void refreshed() {
    trail.addPoint(input[0], input[1], input[2]);
  }

  protected void reset() {
    trail.points.clear();
  }
}
