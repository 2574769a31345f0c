/*
 * Stand-in for the client of the Moodle server, written for this project: no such server can run
 * here. It keeps the page's Moodle parameters and talks to no server.
 */
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public class MoodleConnection {
  public final Map<String, String> parameters = new HashMap<>();

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username"})
      parameters.put(name, applet.getParameter(name));
  }
}
