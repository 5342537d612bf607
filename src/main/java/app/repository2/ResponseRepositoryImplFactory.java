/*
 * Creates a new ResponseRepositoryImpl on every get call. It fetches one IdentifyStatusApi from
 * the provider and stores it in the api field through ResponseRepositoryImplInjector.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.IdentifyStatusApi;

public final class ResponseRepositoryImplFactory implements Factory<ResponseRepositoryImpl> {
  private final Factory<IdentifyStatusApi> apiProvider;

  public ResponseRepositoryImplFactory(Factory<IdentifyStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Equivalent to the constructor; the provider is kept for later get calls.
   */
  public static ResponseRepositoryImplFactory create(Factory<IdentifyStatusApi> apiProvider) {
    return new ResponseRepositoryImplFactory(apiProvider);
  }

  @Override
  public ResponseRepositoryImpl get() {
    ResponseRepositoryImpl instance = new ResponseRepositoryImpl();
    ResponseRepositoryImplInjector.injectValue(instance, apiProvider.get());
    return instance;
  }
}
