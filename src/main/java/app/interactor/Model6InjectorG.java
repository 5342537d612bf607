/*
 * Assigns the given FilterApi straight to the DayOfWeekSettingsService's repos field, with no
 * checks.
 */
package app.interactor;

import app.data.source2.FilterApi;

public final class Model6InjectorG {
  public static void setSource(DayOfWeekSettingsService instance, FilterApi source) {
    instance.repos = source;
  }
}
