/* Stand-in for the runtime's Swing element, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlSwingElement extends ControlElement {
  protected final Component component;

  protected ControlSwingElement(Component component) {
    this.component = component;
  }

  public Object getObject() {
    return component;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "visible": component.setVisible(bool(value)); break;
      case "enabled": component.setEnabled(bool(value)); break;
      case "background": component.setBackground(color(value)); break;
      case "location": int[] xy = ints(value); component.setLocation(xy[0], xy[1]); break;
      case "size":
        int[] size = ints(value);
        if (component instanceof Window) component.setSize(size[0], size[1]);
        else component.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "title":
        if (component instanceof Frame) ((Frame) component).setTitle(value.toString());
        else ((Dialog) component).setTitle(value.toString());
        break;
      case "text":
        if (component instanceof JLabel) ((JLabel) component).setText(value.toString());
        else ((AbstractButton) component).setText(value.toString());
        break;
      case "image": ((AbstractButton) component).setIcon(icon(value)); break;
      case "layout":
        String layout = value.toString();
        // Only GRID:rows,cols,hgap,vgap is parsed; any other layout, flow or box included, becomes
        // a BorderLayout here, unlike the runtime.
        if (layout.startsWith("GRID:")) {
          int[] grid = ints(layout.substring(5));
          ((Container) component).setLayout(new GridLayout(grid[0], grid[1], grid[2], grid[3]));
        } else ((Container) component).setLayout(new BorderLayout());
        break;
      case "borderType":
        ((JComponent) component).setBorder("LOWERED_ETCHED".equals(value) ? BorderFactory.createEtchedBorder(EtchedBorder.LOWERED) : null);
        break;
      // Other properties, such as font, foreground or tooltip, are ignored here, unlike the
      // runtime's Swing elements, which apply them.
      default: super.apply(property, value);
    }
  }

  /** Puts the child into this container at its position: north, south, east, west or center. */
  protected void addChild(ControlElement child) {
    String at = child.position == null ? "center" : child.position;
    ((Container) component).add((Component) child.getObject(), Character.toUpperCase(at.charAt(0)) + at.substring(1));
    if (component instanceof JComponent) ((JComponent) component).revalidate();
    else component.validate();
  }
}
