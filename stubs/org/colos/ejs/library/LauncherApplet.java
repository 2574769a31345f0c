/*
 * Stand-in for the web page host, written for this project: no browser runs here. It holds the
 * page's parameters and records the window that the page captures; there is no page to draw it in.
 */
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public class LauncherApplet {
  private final Map<String, String> parameters = new HashMap<>();
  private String capturedWindow;

  /** The page's parameters as name, value, name, value... */
  public LauncherApplet(String... namesAndValues) {
    for (int i = 0; i + 1 < namesAndValues.length; i += 2) parameters.put(namesAndValues[i], namesAndValues[i + 1]);
  }

  /** The value of the named parameter, or null where the page has none. */
  public String getParameter(String name) {
    return parameters.get(name);
  }

  public void captureWindow(Model model, String windowName) {
    capturedWindow = windowName;
  }

  public String getCapturedWindow() {
    return capturedWindow;
  }
}
