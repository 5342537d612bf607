/*
 * Assigns the given ActionApi straight to the ReportLaterService's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.ActionApi;

public final class Model4InjectorE {
  public static void setSource(ReportLaterService instance, ActionApi source) {
    instance.repos = source;
  }
}
