/* Stand-in for the library's 2D trace, written for this project: no registry serves the library. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class InteractiveTrace {
  public final List<double[]> points = new ArrayList<>();
  public boolean visible = true, noRepeat, connected;
  public Color color = Color.BLACK;
  public float stroke = 1;

  /** Adds the point, unless noRepeat is set and it is the last point again. */
  public void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (!noRepeat || last == null || last[0] != x || last[1] != y) points.add(new double[] {x, y});
  }
}
