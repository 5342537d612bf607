/*
 * Each get() call builds a new OfficeRepository. DataSourceInjector then sets its api field to the
 * ChannelHandlingApi taken from the settingsSource a_2 at that moment, so callers never share an
 * instance.
 */
package app.chat.data;

import app.api.service.ChannelHandlingApi;

import e9.a_2;

public final class SettingsFactory implements a_2 {

  private final a_2<ChannelHandlingApi> settingsSource;

  public SettingsFactory(final a_2<ChannelHandlingApi> settingsSourceProvider) {
    settingsSource = settingsSourceProvider;
  }

  public static SettingsFactory create(final a_2<ChannelHandlingApi> settingsSourceProvider) {
    return new SettingsFactory(settingsSourceProvider);
  }

  @Override
  public OfficeRepository get() {
    final OfficeRepository wrappedMessageResponse = new OfficeRepository();
    DataSourceInjector.setApi(wrappedMessageResponse, settingsSource.get());
    return wrappedMessageResponse;
  }
}
