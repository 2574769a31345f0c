/* Stand-in for the library's 3D trail, written for this project: a line through its points. */
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiTrail extends Element {
  public final List<double[]> points = new ArrayList<>();

  /** Adds the point unless it is the last point again. */
  public void addPoint(double x, double y, double z) {
    double[] point = {x, y, z};
    if (points.isEmpty() || !Arrays.equals(points.get(points.size() - 1), point)) points.add(point);
  }

  public void draw(Graphics2D g, DrawingPanel3D panel) {
    g.setColor(lineColor);
    for (int i = 1; i < points.size(); i++) panel.line(g, points.get(i - 1), points.get(i));
  }
}
