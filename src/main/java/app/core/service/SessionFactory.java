/*
 * Builds an OauthRepositoryImpl by constructing it empty and then having SessionInjector fill its
 * oauthApi and loginDao fields from the two providers.
 */
package app.core.service;

import api3.OauthApi;
import app.repository.AccountStore;
import javax.inject.Provider;

public final class SessionFactory implements Provider<OauthRepositoryImpl> {
  private final Provider<OauthApi> requestProvider;
  private final Provider<AccountStore> configProvider;

  public SessionFactory(
      Provider<OauthApi> requestProvider,
      Provider<AccountStore> configProvider) {
    this.requestProvider = requestProvider;
    this.configProvider = configProvider;
  }

  /**
   * Each call asks both providers again, so every instance gets whatever they return at that
   * moment; this factory keeps no instance.
   */
  @Override public OauthRepositoryImpl get() {
    OauthRepositoryImpl instance = new OauthRepositoryImpl();
    SessionInjector.setRequest(instance, requestProvider.get());
    SessionInjector.setConfig(instance, configProvider.get());
    return instance;
  }

  public static SessionFactory create(
      Provider<OauthApi> requestProvider,
      Provider<AccountStore> configProvider) {
    return new SessionFactory(requestProvider, configProvider);
  }
}
