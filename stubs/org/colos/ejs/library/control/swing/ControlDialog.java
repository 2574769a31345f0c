/* Stand-in for the runtime's dialog element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

public class ControlDialog extends ControlSwingElement {
  public ControlDialog() {
    super(new JDialog());
  }
}
