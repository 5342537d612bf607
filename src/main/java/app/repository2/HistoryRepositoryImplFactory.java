package app.repository2;

import app.repository.HistoryDao;

import inject.Provider;

public final class HistoryRepositoryImplFactory implements Provider<HistoryRepositoryImpl> {
  /**
   * The provider is asked once per get call.
   */
  private final Provider<HistoryDao> historyStampDaoProvider;

  public HistoryRepositoryImplFactory(Provider<HistoryDao> historyStampDaoProvider) {
    this.historyStampDaoProvider = historyStampDaoProvider;
  }

  public static HistoryRepositoryImplFactory create(Provider<HistoryDao> historyStampDaoProvider) {
    return new HistoryRepositoryImplFactory(historyStampDaoProvider);
  }

  @Override
  public HistoryRepositoryImpl get() {
    // A new repository each call, never shared by this factory.
    HistoryRepositoryImpl instance = new HistoryRepositoryImpl();
    HistoryRepositoryImplInjector.injectValue(instance, historyStampDaoProvider.get());
    return instance;
  }
}
