package app.repository2;

import app.repository.OpeningPageRepository;

import inject.Provider;

public final class OpeningPageRepository2Factory implements Provider<OpeningPageRepository2> {
  /**
   * This provider supplies the OpeningPageRepository, not PasscodeDao.
   */
  private final Provider<OpeningPageRepository> dataProvider;

  public OpeningPageRepository2Factory(Provider<OpeningPageRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static OpeningPageRepository2Factory create(Provider<OpeningPageRepository> dataProvider) {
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
