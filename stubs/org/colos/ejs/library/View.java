/* Stand-in for the runtime's view interface, written for this project: no registry serves the runtime. */
package org.colos.ejs.library;

public interface View {
  void read();

  /** Copies the named variable from the view into the model. */
  void read(String variable);

  /** Copies the model's variables into the view. */
  void propagateValues();

  void blockVariable(String variable);

  void reset();

  void update();
}
