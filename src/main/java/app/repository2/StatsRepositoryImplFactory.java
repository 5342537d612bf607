/*
 * Each get call builds a new StatsRepositoryImpl and sets its api field to the TermsOfUseApi from
 * the provider through StatsRepositoryImplInjector.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.TermsOfUseApi;

public final class StatsRepositoryImplFactory implements Factory<StatsRepositoryImpl> {
  private final Factory<TermsOfUseApi> apiProvider;

  public StatsRepositoryImplFactory(Factory<TermsOfUseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Same as the constructor; the provider is not called until get.
   */
  public static StatsRepositoryImplFactory create(Factory<TermsOfUseApi> apiProvider) {
    return new StatsRepositoryImplFactory(apiProvider);
  }

  @Override
  public StatsRepositoryImpl get() {
    StatsRepositoryImpl instance = new StatsRepositoryImpl();
    StatsRepositoryImplInjector.injectValue(instance, apiProvider.get());
    return instance;
  }
}
