package app.repository2;

import inject.Provider;

import api3.AppStatusApi;

public final class DetailRepositoryImplFactory implements Provider<DetailRepositoryImpl> {
  /**
   * Queried on every get, so each repository receives whatever the provider returns then.
   */
  private final Provider<AppStatusApi> apiProvider;

  public DetailRepositoryImplFactory(Provider<AppStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static DetailRepositoryImplFactory create(Provider<AppStatusApi> apiProvider) {
    return new DetailRepositoryImplFactory(apiProvider);
  }

  @Override
  public DetailRepositoryImpl get() {
    // A fresh repository per call; callers wanting sharing must cache it.
    DetailRepositoryImpl instance = new DetailRepositoryImpl();
    DetailRepositoryImplInjector.injectValue(instance, apiProvider.get());
    return instance;
  }
}
