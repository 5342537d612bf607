package app.repository2;

import inject.Provider;

import api3.TermsOfUseApi;

public final class StatsRepositoryImplFactory implements Provider<StatsRepositoryImpl> {
  private final Provider<TermsOfUseApi> apiProvider;

  public StatsRepositoryImplFactory(Provider<TermsOfUseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static StatsRepositoryImplFactory create(Provider<TermsOfUseApi> apiProvider) {
    return new StatsRepositoryImplFactory(apiProvider);
  }

  @Override
  public StatsRepositoryImpl get() {
    StatsRepositoryImpl instance = new StatsRepositoryImpl();
    StatsRepositoryImplInjector.injectValue(instance, apiProvider.get());
    return instance;
  }
}
