/* Stand-in for the runtime's check box element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlSwingElement {
  public ControlCheckBox() {
    super(new JCheckBox());
    ((JCheckBox) component).addActionListener(e -> changed(((JCheckBox) component).isSelected()));
  }

  protected void apply(String property, Object value) {
    if (property.equals("variable") || property.equals("selected")) ((JCheckBox) component).setSelected(bool(value));
    else super.apply(property, value);
  }
}
