/*
 * Creates a MailRepository on every get call and sets its api field to the provider's PasswordApi.
 * It does this through ConfigInjector, the only setter shown for MailRepository.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.PasswordApi;

public final class MailRepositoryFactory implements Factory<MailRepository> {
  private final Factory<PasswordApi> apiProvider;

  public MailRepositoryFactory(Factory<PasswordApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Equivalent to the constructor; it only keeps the provider.
   */
  public static MailRepositoryFactory create(Factory<PasswordApi> apiProvider) {
    return new MailRepositoryFactory(apiProvider);
  }

  @Override
  public MailRepository get() {
    MailRepository instance = new MailRepository();
    ConfigInjector.injectConfig(instance, apiProvider.get());
    return instance;
  }
}
