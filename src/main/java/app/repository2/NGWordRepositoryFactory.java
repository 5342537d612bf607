package app.repository2;

import app.repository.RecordDao;

import inject.Provider;

public final class NGWordRepositoryFactory implements Provider<NGWordRepository> {
  /**
   * Asked on every get, so each repository gets that call's RecordDao.
   */
  private final Provider<RecordDao> dataProvider;

  public NGWordRepositoryFactory(Provider<RecordDao> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static NGWordRepositoryFactory create(Provider<RecordDao> dataProvider) {
    return new NGWordRepositoryFactory(dataProvider);
  }

  @Override
  public NGWordRepository get() {
    // Creates a new repository on each call.
    NGWordRepository instance = new NGWordRepository();
    NGWordRepositoryInjector.injectValue(instance, dataProvider.get());
    return instance;
  }
}
