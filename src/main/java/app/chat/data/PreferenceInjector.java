/*
 * Stores the given CustomerApi in MrUserRepository.api, overwriting whatever was there.
 */
package app.chat.data;

import app.api.service.CustomerApi;

public final class PreferenceInjector {

  public static void setPreference(final MrUserRepository instance, final CustomerApi api) {
    instance.api = api;
  }
}
