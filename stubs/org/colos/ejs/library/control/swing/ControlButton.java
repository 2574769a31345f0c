/* Stand-in for the runtime's button element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

public class ControlButton extends ControlSwingElement {
  public ControlButton() {
    super(new JButton());
    ((JButton) component).addActionListener(e -> act("action"));
  }
}
