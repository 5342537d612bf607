package app.repository2;

import data.OpeningPageDao;

import inject.Provider;

public final class OpeningPageRepository2Factory implements Provider<OpeningPageRepository2> {
  /**
   * This provider supplies the data-package OpeningPageDao, not PasscodeDao.
   */
  private final Provider<OpeningPageDao> dataProvider;

  public OpeningPageRepository2Factory(Provider<OpeningPageDao> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static OpeningPageRepository2Factory create(Provider<OpeningPageDao> dataProvider) {
    return new OpeningPageRepository2Factory(dataProvider);
  }

  @Override
  public OpeningPageRepository2 get() {
    // A new instance per call; the dao is set before return.
    OpeningPageRepository2 instance = new OpeningPageRepository2();
    OpeningPageRepository2Injector.injectValue(instance, dataProvider.get());
    return instance;
  }
}
