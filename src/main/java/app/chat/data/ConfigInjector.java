/*
 * Stores the given ChatApi in OfficeRepositoryImpl.api, overwriting any earlier value.
 */
package app.chat.data;

import app.api.service.ChatApi;

public final class ConfigInjector {

  public static void setConfig(final OfficeRepositoryImpl instance, final ChatApi api) {
    instance.api = api;
  }
}
