/*
 * Stand-in for the runtime's 3D arrow set, written for this project: no registry serves the runtime.
 * One arrow of components (sizeX, sizeY, sizeZ) at each point of "position".
 */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.Set;

public class ControlArrowSet3D extends ControlElement3D {
  public ControlArrowSet3D() {
    super(new Set());
  }

  protected void apply(String property, Object value) {
    Set set = (Set) element;
    if (property.equals("position")) set.positions = (double[][]) value;
    else if (property.equals("numberOfElements")) set.numberOfElements = (int) num(value);
    else super.apply(property, value);
  }
}
