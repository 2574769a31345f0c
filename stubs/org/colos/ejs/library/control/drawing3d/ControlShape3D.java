/* Stand-in for the runtime's 3D shape element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementShape;

public class ControlShape3D extends ControlElement3D {
  public ControlShape3D() {
    super(new ElementShape());
  }
}
