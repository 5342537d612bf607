/*
 * Each get call creates a new NGWordRepository and, through NGWordRepositoryInjector, stores the
 * RecordDao from the provider in its nGWordDao field.
 */
package app.repository2;

import app.repository.RecordDao;

import dagger.internal.Factory;

public final class NGWordRepositoryFactory implements Factory<NGWordRepository> {
  private final Factory<RecordDao> dataProvider;

  public NGWordRepositoryFactory(Factory<RecordDao> dataProvider) {
    this.dataProvider = dataProvider;
  }

  /**
   * Equivalent to the constructor; the provider is held and not called until get.
   */
  public static NGWordRepositoryFactory create(Factory<RecordDao> dataProvider) {
    return new NGWordRepositoryFactory(dataProvider);
  }

  @Override
  public NGWordRepository get() {
    NGWordRepository instance = new NGWordRepository();
    NGWordRepositoryInjector.injectValue(instance, dataProvider.get());
    return instance;
  }
}
