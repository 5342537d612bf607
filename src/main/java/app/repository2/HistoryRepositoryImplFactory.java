/*
 * Each get call makes a new HistoryRepositoryImpl and sets its historyStampDao field from the
 * HistoryDao provider through HistoryRepositoryImplInjector. The provider is queried once per get
 * call and never at construction.
 */
package app.repository2;

import app.repository.HistoryDao;

import dagger.internal.Factory;

public final class HistoryRepositoryImplFactory implements Factory<HistoryRepositoryImpl> {
  private final Factory<HistoryDao> historyStampDaoProvider;

  public HistoryRepositoryImplFactory(Factory<HistoryDao> historyStampDaoProvider) {
    this.historyStampDaoProvider = historyStampDaoProvider;
  }

  /**
   * Equivalent to the constructor; it only stores the provider.
   */
  public static HistoryRepositoryImplFactory create(Factory<HistoryDao> historyStampDaoProvider) {
    return new HistoryRepositoryImplFactory(historyStampDaoProvider);
  }

  @Override
  public HistoryRepositoryImpl get() {
    HistoryRepositoryImpl instance = new HistoryRepositoryImpl();
    HistoryRepositoryImplInjector.injectValue(instance, historyStampDaoProvider.get());
    return instance;
  }
}
