/*
 * Stand-in for the runtime's view element, written for this project: no registry serves the
 * runtime. A property's value is a variable's name (bound to it), %target.method()% (called at
 * every update), text in double quotes, or a constant.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.swing.ImageIcon;

import org.colos.ejs.library.View;

public abstract class ControlElement {
  protected EjsControl control;
  public String position;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, Object> shown = new HashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    if (property.startsWith("action") || property.equals("_ejs_SecondAction_")) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) apply(property, value.substring(1, value.length() - 1));
    else if (value.startsWith("%") || control.isVariable(value)) {
      bindings.put(property, value);
      shown.put(property, control.resolve(value));
      apply(property, shown.get(property));
    } else apply(property, value);
    return this;
  }

  public abstract Object getObject();

  /** Takes the property's value: a constant as text, a bound value as it is. */
  protected void apply(String property, Object value) {
    if (property.equals("parent")) control.getElement(value.toString()).addChild(this);
    else if (property.equals("position")) position = value.toString();
  }

  protected void addChild(ControlElement child) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " holds no elements");
  }

  /** Applies each bound value that changed since it was last shown. */
  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      Object value = control.resolve(binding.getValue());
      if (!Objects.equals(value, shown.get(binding.getKey()))) {
        shown.put(binding.getKey(), value);
        apply(binding.getKey(), value);
      }
    }
    refreshed();
  }

  /** Called after every update, once the bound values are in place. */
  protected void refreshed() {
  }

  void clear() {
    shown.clear();
    reset();
  }

  /** Empties what the element has gathered. */
  protected void reset() {
  }

  /** Runs the action, then the second action. */
  protected void act(String action) {
    control.invoke(actions.get(action));
    control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** The user gave the element's variable a new value. */
  protected void changed(Object value) {
    String variable = bindings.get("variable");
    shown.put("variable", value);
    control.variableChanged(variable, value);
    act("action");
  }

  /** The user is editing the element's variable. */
  protected void block() {
    ((View) control).blockVariable(bindings.get("variable"));
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  protected static double num(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static int[] ints(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A colour by its name, such as RED or green. */
  protected static Color color(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().toUpperCase()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No colour " + value);
    }
  }

  /** An image on the class path. */
  protected static ImageIcon icon(Object path) {
    return new ImageIcon(ControlElement.class.getResource(path.toString()));
  }
}
