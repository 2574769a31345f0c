/* Stand-in for the runtime's label element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

public class ControlLabel extends ControlSwingElement {
  public ControlLabel() {
    super(new JLabel());
  }
}
