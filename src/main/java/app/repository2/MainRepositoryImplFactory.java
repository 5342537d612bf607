package app.repository2;

import inject.Provider;

import api3.QrInvitationApi;

public final class MainRepositoryImplFactory implements Provider<MainRepositoryImpl> {
  /**
   * The provider is asked once per get call, not once per factory.
   */
  private final Provider<QrInvitationApi> apiProvider;

  public MainRepositoryImplFactory(Provider<QrInvitationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MainRepositoryImplFactory create(Provider<QrInvitationApi> apiProvider) {
    return new MainRepositoryImplFactory(apiProvider);
  }

  @Override
  public MainRepositoryImpl get() {
    // Each get builds a new instance; nothing is cached here.
    MainRepositoryImpl instance = new MainRepositoryImpl();
    MainRepositoryImplInjector.injectValue(instance, apiProvider.get());
    return instance;
  }
}
