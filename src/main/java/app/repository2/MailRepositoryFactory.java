package app.repository2;

import inject.Provider;

import api3.PasswordApi;

public final class MailRepositoryFactory implements Provider<MailRepository> {
  /**
   * Asked on every get call.
   */
  private final Provider<PasswordApi> apiProvider;

  public MailRepositoryFactory(Provider<PasswordApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Builds a factory around the given provider.
   */
  public static MailRepositoryFactory create(Provider<PasswordApi> apiProvider) {
    return new MailRepositoryFactory(apiProvider);
  }

  @Override
  public MailRepository get() {
    // Filled through ConfigInjector rather than a same-named injector.
    MailRepository instance = new MailRepository();
    ConfigInjector.injectConfig(instance, apiProvider.get());
    return instance;
  }
}
