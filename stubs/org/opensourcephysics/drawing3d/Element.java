/* Stand-in for the library's 3D element, written for this project: no registry serves the library. */
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
  public double x, y, z, sizeX = 1, sizeY = 1, sizeZ = 1;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  public boolean visible = true;

  /** Draws the element with the panel's projection. */
  public abstract void draw(Graphics2D g, DrawingPanel3D panel);
}
