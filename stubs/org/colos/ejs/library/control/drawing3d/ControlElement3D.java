/* Stand-in for the runtime's 3D element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;

public abstract class ControlElement3D extends ControlElement {
  protected final Element element;

  protected ControlElement3D(Element element) {
    this.element = element;
  }

  public Object getObject() {
    return element;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": element.x = num(value); break;
      case "y": element.y = num(value); break;
      case "z": element.z = num(value); break;
      case "sizeX": element.sizeX = num(value); break;
      case "sizeY": element.sizeY = num(value); break;
      case "sizeZ": element.sizeZ = num(value); break;
      case "lineColor": element.lineColor = color(value); break;
      case "fillColor": element.fillColor = color(value); break;
      case "visible": element.visible = bool(value); break;
      // Other properties, such as line width or transformations, are ignored here, while the
      // runtime's 3D elements apply them.
      default: super.apply(property, value);
    }
  }
}
