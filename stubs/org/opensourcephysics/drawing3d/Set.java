/*
 * Stand-in for the library's set of 3D arrows, written for this project: one arrow of components
 * (sizeX, sizeY, sizeZ) at each of the first numberOfElements positions, or at every one.
 */
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;

public class Set extends Element {
  public double[][] positions = new double[0][];
  public int numberOfElements = -1;

  public void draw(Graphics2D g, DrawingPanel3D panel) {
    g.setColor(lineColor);
    int count = numberOfElements < 0 ? positions.length : Math.min(numberOfElements, positions.length);
    for (int i = 0; i < count; i++) {
      double[] p = positions[i];
      panel.arrow(g, p, new double[] {p[0] + sizeX, p[1] + sizeY, p[2] + sizeZ});
    }
  }
}
