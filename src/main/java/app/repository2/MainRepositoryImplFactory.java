/*
 * Builds a new MainRepositoryImpl on each get call, takes one QrInvitationApi from the provider,
 * and lets MainRepositoryImplInjector store it in the api field.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.QrInvitationApi;

public final class MainRepositoryImplFactory implements Factory<MainRepositoryImpl> {
  private final Factory<QrInvitationApi> apiProvider;

  public MainRepositoryImplFactory(Factory<QrInvitationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Same as the constructor; nothing is fetched from the provider until get.
   */
  public static MainRepositoryImplFactory create(Factory<QrInvitationApi> apiProvider) {
    return new MainRepositoryImplFactory(apiProvider);
  }

  @Override
  public MainRepositoryImpl get() {
    MainRepositoryImpl instance = new MainRepositoryImpl();
    MainRepositoryImplInjector.injectValue(instance, apiProvider.get());
    return instance;
  }
}
