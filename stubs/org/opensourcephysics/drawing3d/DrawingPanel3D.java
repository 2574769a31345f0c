/*
 * Plain stand-in for the library's 3D renderer, written for this project: it draws the box and its
 * elements with an orthographic projection from the camera's azimuth and altitude about the focus,
 * scaled so that the sphere around the box fits the panel.
 */
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  public final double[] minimum = {-1, -1, -1}, maximum = {1, 1, 1}, focus = new double[3];
  public double azimuth, altitude;
  public final List<Element> elements = new ArrayList<>();

  public DrawingPanel3D() {
    setBackground(Color.WHITE);
  }

  /** Pixels per unit. */
  public double scale() {
    double diagonal = Math.sqrt(Math.pow(maximum[0] - minimum[0], 2) + Math.pow(maximum[1] - minimum[1], 2) + Math.pow(maximum[2] - minimum[2], 2));
    return Math.min(getWidth(), getHeight()) / diagonal;
  }

  public Point2D project(double x, double y, double z) {
    double dx = x - focus[0], dy = y - focus[1], dz = z - focus[2];
    double right = -Math.sin(azimuth) * dx + Math.cos(azimuth) * dy;
    double up = -Math.sin(altitude) * (Math.cos(azimuth) * dx + Math.sin(azimuth) * dy) + Math.cos(altitude) * dz;
    return new Point2D.Double(getWidth() / 2.0 + scale() * right, getHeight() / 2.0 - scale() * up);
  }

  public void line(Graphics2D g, double[] from, double[] to) {
    g.draw(new Line2D.Double(project(from[0], from[1], from[2]), project(to[0], to[1], to[2])));
  }

  /** A line with a head of two strokes at its end. */
  public void arrow(Graphics2D g, double[] from, double[] to) {
    Point2D a = project(from[0], from[1], from[2]), b = project(to[0], to[1], to[2]);
    g.draw(new Line2D.Double(a, b));
    double angle = Math.atan2(b.getY() - a.getY(), b.getX() - a.getX());
    for (double side = -0.4; side <= 0.4; side += 0.8)
      g.draw(new Line2D.Double(b.getX(), b.getY(), b.getX() - 6 * Math.cos(angle + side), b.getY() - 6 * Math.sin(angle + side)));
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.LIGHT_GRAY);
    double[][] corners = {minimum, maximum};
    for (int axis = 0; axis < 3; axis++) for (int k = 0; k < 4; k++) {
      double[] from = new double[3], to = new double[3];
      from[axis] = minimum[axis];
      to[axis] = maximum[axis];
      from[(axis + 1) % 3] = to[(axis + 1) % 3] = corners[k & 1][(axis + 1) % 3];
      from[(axis + 2) % 3] = to[(axis + 2) % 3] = corners[k >> 1][(axis + 2) % 3];
      line(g, from, to);
    }
    for (Element element : elements) if (element.visible) element.draw(g, this);
  }
}
