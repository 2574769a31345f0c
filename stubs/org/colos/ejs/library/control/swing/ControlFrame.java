/* Stand-in for the runtime's frame element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

public class ControlFrame extends ControlSwingElement {
  public ControlFrame() {
    super(new JFrame());
  }

  protected void apply(String property, Object value) {
    if (property.equals("exit")) ((JFrame) component).setDefaultCloseOperation(bool(value) ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
    else super.apply(property, value);
  }
}
