/*
 * Stand-in for the runtime's number field, written for this project: no registry serves the
 * runtime. Typing blocks the variable; Enter sets it to the number typed, or marks text that is no
 * number as wrong and leaves the variable as it was.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;

public class ControlParsedNumberField extends ControlSwingElement {
  private final JTextField field = (JTextField) component;
  private DecimalFormat format = new DecimalFormat("0.0");
  private double value;

  public ControlParsedNumberField() {
    super(new JTextField());
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        if (e.getKeyChar() == '\n') return;
        field.setBackground(Color.YELLOW);
        block();
      }
    });
    field.addActionListener(e -> enter());
  }

  private void enter() {
    String text = field.getText().trim();
    ParsePosition end = new ParsePosition(0);
    Number number = format.parse(text, end);
    if (number == null || end.getIndex() < text.length()) {
      field.setBackground(Color.RED);
      return;
    }
    field.setBackground(Color.WHITE);
    show(number.doubleValue());
    changed(value);
  }

  private void show(double number) {
    value = number;
    field.setText(format.format(value));
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": show(num(value)); break;
      case "format": format = new DecimalFormat(value.toString()); show(this.value); break;
      case "editable": field.setEditable(bool(value)); break;
      default: super.apply(property, value);
    }
  }
}
