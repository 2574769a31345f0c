/* Stand-in for the runtime's locale item, written for this project: no registry serves the runtime. */
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  private final Locale locale;

  private LocaleItem(Locale locale) {
    this.locale = locale;
  }

  /** The item of a code such as "es" or "it_IT". */
  public static LocaleItem getLocaleItem(String code) {
    String[] parts = code.split("_");
    return new LocaleItem(new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
  }

  public Locale getLocale() {
    return locale;
  }
}
