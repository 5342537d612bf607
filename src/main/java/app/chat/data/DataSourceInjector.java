/*
 * Stores the given ChannelHandlingApi in OfficeRepository.api; SettingsFactory calls this on each
 * instance it creates.
 */
package app.chat.data;

import app.api.service.ChannelHandlingApi;

public final class DataSourceInjector {

  public static void setApi(final OfficeRepository instance, final ChannelHandlingApi api) {
    instance.api = api;
  }
}
