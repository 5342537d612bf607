/*
 * Each get() call creates a new OfficeRepositoryImpl. ConfigInjector then sets its api field to
 * the ChatApi pulled from the configSource a_2 during that call, not when the factory was
 * constructed.
 */
package app.chat.data;

import app.api.service.ChatApi;

import e9.a_2;

public final class ConfigFactory implements a_2 {

  private final a_2<ChatApi> configSource;

  public ConfigFactory(final a_2<ChatApi> configSourceProvider) {
    configSource = configSourceProvider;
  }

  public static ConfigFactory create(final a_2<ChatApi> configSourceProvider) {
    return new ConfigFactory(configSourceProvider);
  }

  @Override
  public OfficeRepositoryImpl get() {
    final OfficeRepositoryImpl officeRepositoryImpl = new OfficeRepositoryImpl();
    ConfigInjector.setConfig(officeRepositoryImpl, configSource.get());
    return officeRepositoryImpl;
  }
}
