/*
 * Assigns the given SettingsApi straight to the FlagRequester's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.SettingsApi;

public final class ModelInjector2 {
  public static void setSource(FlagRequester instance, SettingsApi source) {
    instance.repos = source;
  }
}
