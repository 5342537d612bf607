/*
 * Creates an ItemRepositoryImpl on each get call and gives it the HistoryCache from the provider.
 * ItemRepositoryImplInjector stores that value in the repository's dao field.
 */
package app.repository2;

import app.repository.HistoryCache;

import dagger.internal.Factory;

public final class ItemRepositoryImplFactory implements Factory<ItemRepositoryImpl> {
  private final Factory<HistoryCache> dataProvider;

  public ItemRepositoryImplFactory(Factory<HistoryCache> dataProvider) {
    this.dataProvider = dataProvider;
  }

  /**
   * Same as the constructor; the provider stays unqueried until get.
   */
  public static ItemRepositoryImplFactory create(Factory<HistoryCache> dataProvider) {
    return new ItemRepositoryImplFactory(dataProvider);
  }

  @Override
  public ItemRepositoryImpl get() {
    ItemRepositoryImpl instance = new ItemRepositoryImpl();
    ItemRepositoryImplInjector.injectValue(instance, dataProvider.get());
    return instance;
  }
}
