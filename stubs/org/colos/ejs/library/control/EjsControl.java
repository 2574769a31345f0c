/*
 * Stand-in for the runtime's control of a view, written for this project: no registry serves the
 * runtime. It keeps the values of the view's variables, the elements bound to them and the targets
 * whose methods the elements call.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

public class EjsControl {
  private final Map<String, Object> targets = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listened = new HashSet<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** Name and frame serve the full runtime's windows; this stand-in needs neither. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** Nothing to prepare here: the values arrive with the first update(). */
  public void initialize() {
  }

  /** While false, changes made in the elements do not reach the model. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  /** Takes the model's values, then every element takes its bound values. */
  public void update() {
    ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  /** The elements' pop-up menus are left out of this stand-in. */
  public void addElementsMenuEntries() {
  }

  /** A change made in an element to this variable is read into the model. */
  public void addListener(String variable) {
    listened.add(variable);
  }

  public double getDouble(String variable) {
    return ((Number) values.get(variable)).doubleValue();
  }

  public int getInt(String variable) {
    return ((Number) values.get(variable)).intValue();
  }

  public boolean getBoolean(String variable) {
    return (Boolean) values.get(variable);
  }

  public Value getValue(String variable) {
    return new Value(values.get(variable));
  }

  public void setValue(String variable, Object value) {
    values.put(variable, value);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public ControlElement getConfigurableElement(String name) {
    return getElement(name);
  }

  /** Empties trails and traces; every element takes its bound values again at the next update. */
  public void reset() {
    for (ControlElement element : elements.values()) element.clear();
  }

  boolean isVariable(String name) {
    return values.containsKey(name);
  }

  /** The value of a variable, or of a call %target.method()% made now. */
  Object resolve(String binding) {
    return binding.startsWith("%") ? invoke(binding.substring(1, binding.length() - 1)) : values.get(binding);
  }

  /** Calls target.method(), or method() on the first target that has it. */
  Object invoke(String call) {
    if (call == null) return null;
    int dot = call.indexOf('.');
    String method = call.substring(dot + 1, call.indexOf('('));
    for (Map.Entry<String, Object> target : targets.entrySet()) {
      if (dot >= 0 && !target.getKey().equals(call.substring(0, dot))) continue;
      try {
        return target.getValue().getClass().getMethod(method).invoke(target.getValue());
      } catch (NoSuchMethodException exc) {
        // try the next target
      } catch (ReflectiveOperationException exc) {
        throw new IllegalStateException(call, exc.getCause() != null ? exc.getCause() : exc);
      }
    }
    throw new IllegalArgumentException("No target has " + call);
  }

  /** An element changed a variable: it is read into the model unless updates are off. */
  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    if (updateSimulation && listened.contains(variable)) ((View) this).read(variable);
  }

  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }
}
