/* Stand-in for the library's 3D text, written for this project: no registry serves the library. */
package org.opensourcephysics.drawing3d;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class ElementText extends Element {
  public String text = "";
  public Font font;

  public void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D at = panel.project(x, y, z);
    if (font != null) g.setFont(font);
    g.setColor(lineColor);
    g.drawString(text, (float) at.getX(), (float) at.getY());
  }
}
