/* Stand-in for the library's 3D shape, written for this project: a square of side sizeX at (x, y, z). */
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  public void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D center = panel.project(x, y, z);
    double side = Math.max(3, sizeX * panel.scale());
    Rectangle2D square = new Rectangle2D.Double(center.getX() - side / 2, center.getY() - side / 2, side, side);
    g.setColor(fillColor);
    g.fill(square);
    g.setColor(lineColor);
    g.draw(square);
  }
}
