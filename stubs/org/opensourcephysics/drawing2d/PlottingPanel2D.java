/*
 * Stand-in for the library's plotting panel, written for this project: no registry serves the
 * library. It draws its traces with both axes scaled to their points.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends JPanel {
  public String title = "", titleX = "", titleY = "";
  public final List<InteractiveTrace> traces = new ArrayList<>();

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Rectangle2D range = null;
    for (InteractiveTrace trace : traces) for (double[] p : trace.points) {
      if (range == null) range = new Rectangle2D.Double(p[0], p[1], 0, 0);
      else range.add(p[0], p[1]);
    }
    if (range == null) range = new Rectangle2D.Double(0, 0, 1, 1);
    if (range.getWidth() == 0) range.add(range.getX() + 1, range.getY());
    if (range.getHeight() == 0) range.setRect(range.getX(), range.getY() - 1, range.getWidth(), 2);
    int left = 60, top = 25, width = getWidth() - 80, height = getHeight() - 60;
    g.setColor(Color.BLACK);
    g.drawRect(left, top, width, height);
    g.drawString(title, left + (width - g.getFontMetrics().stringWidth(title)) / 2, 17);
    g.drawString(titleX, left + (width - g.getFontMetrics().stringWidth(titleX)) / 2, top + height + 30);
    g.drawString(titleY, 8, top + height / 2);
    g.drawString(String.format("%.3g", range.getMinX()), left, top + height + 15);
    g.drawString(String.format("%.3g", range.getMaxX()), left + width - 30, top + height + 15);
    g.drawString(String.format("%.3g", range.getMaxY()), 8, top + 12);
    g.drawString(String.format("%.3g", range.getMinY()), 8, top + height);
    for (InteractiveTrace trace : traces) {
      if (!trace.visible) continue;
      g.setColor(trace.color);
      g.setStroke(new BasicStroke(trace.stroke));
      Path2D path = new Path2D.Double();
      for (double[] p : trace.points) {
        double x = left + (p[0] - range.getMinX()) / range.getWidth() * width;
        double y = top + height - (p[1] - range.getMinY()) / range.getHeight() * height;
        if (trace.connected && path.getCurrentPoint() != null) path.lineTo(x, y);
        else path.moveTo(x, y);
        if (!trace.connected) path.lineTo(x, y);
      }
      g.draw(path);
    }
  }
}
