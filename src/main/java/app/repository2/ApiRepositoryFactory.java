/*
 * Builds a fresh ApiRepository on every get call and fills its api field through
 * RepositoryInjector, using whatever the CmsTemplateApi provider returns at that moment.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.CmsTemplateApi;

public final class ApiRepositoryFactory implements Factory<ApiRepository> {
  private final Factory<CmsTemplateApi> apiProvider;

  public ApiRepositoryFactory(Factory<CmsTemplateApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Same as calling the constructor; the provider is kept and not called until get.
   */
  public static ApiRepositoryFactory create(Factory<CmsTemplateApi> apiProvider) {
    return new ApiRepositoryFactory(apiProvider);
  }

  @Override
  public ApiRepository get() {
    ApiRepository instance = new ApiRepository();
    RepositoryInjector.injectRepository(instance, apiProvider.get());
    return instance;
  }
}
