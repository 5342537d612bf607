/*
 * Creates a new DetailRepositoryImpl on each get call, asks the AppStatusApi provider for a value,
 * and hands both to DetailRepositoryImplInjector, which sets the api field.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.AppStatusApi;

public final class DetailRepositoryImplFactory implements Factory<DetailRepositoryImpl> {
  private final Factory<AppStatusApi> apiProvider;

  public DetailRepositoryImplFactory(Factory<AppStatusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Same as the constructor; the provider is not called until get.
   */
  public static DetailRepositoryImplFactory create(Factory<AppStatusApi> apiProvider) {
    return new DetailRepositoryImplFactory(apiProvider);
  }

  @Override
  public DetailRepositoryImpl get() {
    DetailRepositoryImpl instance = new DetailRepositoryImpl();
    DetailRepositoryImplInjector.injectValue(instance, apiProvider.get());
    return instance;
  }
}
