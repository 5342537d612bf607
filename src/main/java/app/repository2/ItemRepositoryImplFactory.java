package app.repository2;

import app.repository.HistoryCache;

import inject.Provider;

public final class ItemRepositoryImplFactory implements Provider<ItemRepositoryImpl> {
  /**
   * Asked once per get; each repository gets that call's HistoryCache.
   */
  private final Provider<HistoryCache> dataProvider;

  public ItemRepositoryImplFactory(Provider<HistoryCache> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static ItemRepositoryImplFactory create(Provider<HistoryCache> dataProvider) {
    return new ItemRepositoryImplFactory(dataProvider);
  }

  @Override
  public ItemRepositoryImpl get() {
    // Builds a new repository every time get is called.
    ItemRepositoryImpl instance = new ItemRepositoryImpl();
    ItemRepositoryImplInjector.injectValue(instance, dataProvider.get());
    return instance;
  }
}
