/* Stand-in for the runtime's 3D text element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.drawing3d;

import java.awt.Font;

import org.opensourcephysics.drawing3d.ElementText;

public class ControlText3D extends ControlElement3D {
  public ControlText3D() {
    super(new ElementText());
  }

  protected void apply(String property, Object value) {
    ElementText text = (ElementText) element;
    if (property.equals("text")) text.text = value.toString();
    else if (property.equals("font")) text.font = Font.decode(value.toString().replace(',', '-'));
    else super.apply(property, value);
  }
}
