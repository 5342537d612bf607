/*
 * Assigns the given SettingsApi straight to the TimeSettingsUseCase's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.SettingsApi;

public final class Model1InjectorC {
  public static void setSource(TimeSettingsUseCase instance, SettingsApi source) {
    instance.repos = source;
  }
}
