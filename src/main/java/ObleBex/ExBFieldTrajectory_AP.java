package ObleBex;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * The model of a charged particle moving through uniform electric and magnetic fields.
 */
public class ExBFieldTrajectory_AP extends Model {
  public ExBFieldTrajectory_APSimulation _simulation;
  public ExBFieldTrajectory_APView _view;

  public double t, x, y, z, vx, vy, vz, m, q, Ex, Ey, Ez, Bx, By, Bz;
  public int i;
  public double[][] Location;
  public boolean ModelComplete, show_plot;

  /** Time step of one step of the motion. */
  private static final double dt = 0.05;

  /**
   * The desktop start: no web page hosts the model.
   */
  public static void main(String[] args) {
    new ExBFieldTrajectory_AP(null);
  }

  /**
   * Creates the model and its simulation, which creates the view. A web page passes its launcher,
   * the desktop null.
   */
  public ExBFieldTrajectory_AP(LauncherApplet _applet) {
    super(_applet);
    new ExBFieldTrajectory_APSimulation(this, null, null, null, false);
  }

  public void _resetModel() {
    t = 0;
    x = y = z = 0;
    vx = vy = vz = 0;
    m = 1;
    q = 1;
    Ex = 1; Ey = 0; Ez = 0;
    Bx = 0; By = 1; Bz = 0;
    // The 27 points of the grid {-2,0,2} on each axis, where the field arrows are drawn.
    Location = new double[27][3];
    for (i = 0; i < Location.length; i++) {
      Location[i][0] = -2 + 2 * (i / 9);
      Location[i][1] = -2 + 2 * (i / 3 % 3);
      Location[i][2] = -2 + 2 * (i % 3);
    }
    // The model computes the whole Lorentz force.
    ModelComplete = true;
    show_plot = false;
  }

  /**
   * Advances the state by dt with fourth-order Runge-Kutta on dx/dt = v, dv/dt = (q/m)(E + v x B).
   */
  public void _step() {
    double[] s = {x, y, z, vx, vy, vz};
    double[] k1 = rate(s, s, 0), k2 = rate(s, k1, dt / 2), k3 = rate(s, k2, dt / 2), k4 = rate(s, k3, dt);
    for (int j = 0; j < 6; j++) s[j] += dt * (k1[j] + 2 * k2[j] + 2 * k3[j] + k4[j]) / 6;
    x = s[0]; y = s[1]; z = s[2];
    vx = s[3]; vy = s[4]; vz = s[5];
    t += dt;
  }

  /** The rate of change of the state s + h k. */
  private double[] rate(double[] s, double[] k, double h) {
    double[] p = new double[6];
    for (int j = 0; j < 6; j++) p[j] = s[j] + h * k[j];
    double c = q / m;
    return new double[] {p[3], p[4], p[5],
        c * (Ex + p[4] * Bz - p[5] * By), c * (Ey + p[5] * Bx - p[3] * Bz), c * (Ez + p[3] * By - p[4] * Bx)};
  }

  public int _method_for_arrowSetEField_numberOfElements() {
    return Location.length;
  }

  public boolean _method_for_Incomplete_Model_visible() {
    return !ModelComplete;
  }

  public void _method_for_playPauseButton_actionOn() {
    _simulation.play();
  }

  public void _method_for_playPauseButton_actionOff() {
    _simulation.pause();
  }

  public void _method_for_resetButton_action() {
    _simulation.reset();
  }

  public void _method_for_stepButton_action() {
    _simulation.step();
  }
}
