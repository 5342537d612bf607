package app.repository2;

import inject.Provider;

import api3.IdentifyStatusApi;

public final class ResponseRepositoryImplFactory implements Provider<ResponseRepositoryImpl> {
  /**
   * Queried each time get runs, not at construction.
   */
  private final Provider<IdentifyStatusApi> apiProvider;

  public ResponseRepositoryImplFactory(Provider<IdentifyStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ResponseRepositoryImplFactory create(Provider<IdentifyStatusApi> apiProvider) {
    return new ResponseRepositoryImplFactory(apiProvider);
  }

  @Override
  public ResponseRepositoryImpl get() {
    // A fresh instance per call; the api is set before return.
    ResponseRepositoryImpl instance = new ResponseRepositoryImpl();
    ResponseRepositoryImplInjector.injectValue(instance, apiProvider.get());
    return instance;
  }
}
