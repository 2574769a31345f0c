/* Stand-in for the runtime's model base, written for this project: no registry serves the runtime. */
package org.colos.ejs.library;

public abstract class Model {
  private final LauncherApplet applet;

  /** The launcher of the web page that hosts the model, or null on the desktop. */
  protected Model(LauncherApplet applet) {
    this.applet = applet;
  }

  public boolean _isApplet() {
    return applet != null;
  }

  public LauncherApplet _getApplet() {
    return applet;
  }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /** Gives every variable its initial value. */
  public abstract void _resetModel();

  /** One step of the evolution. */
  public abstract void _step();
}
