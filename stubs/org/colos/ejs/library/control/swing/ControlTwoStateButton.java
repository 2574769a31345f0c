/*
 * Stand-in for the runtime's two-state button, written for this project: no registry serves the
 * runtime. While its variable is true it shows imageOn and runs actionOn, else imageOff and actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

public class ControlTwoStateButton extends ControlSwingElement {
  private boolean on;
  private Icon imageOn, imageOff;

  public ControlTwoStateButton() {
    super(new JButton());
    ((JButton) component).addActionListener(e -> act(on ? "actionOn" : "actionOff"));
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": on = bool(value); break;
      case "imageOn": imageOn = icon(value); break;
      case "imageOff": imageOff = icon(value); break;
      default: super.apply(property, value); return;
    }
    ((JButton) component).setIcon(on ? imageOn : imageOff);
  }
}
