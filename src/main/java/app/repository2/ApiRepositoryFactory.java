package app.repository2;

import inject.Provider;

import api3.CmsTemplateApi;

public final class ApiRepositoryFactory implements Provider<ApiRepository> {
  /**
   * Queried each get call.
   */
  private final Provider<CmsTemplateApi> apiProvider;

  public ApiRepositoryFactory(Provider<CmsTemplateApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ApiRepositoryFactory create(Provider<CmsTemplateApi> apiProvider) {
    return new ApiRepositoryFactory(apiProvider);
  }

  @Override
  public ApiRepository get() {
    // Filled through RepositoryInjector before return.
    ApiRepository instance = new ApiRepository();
    RepositoryInjector.injectRepository(instance, apiProvider.get());
    return instance;
  }
}
