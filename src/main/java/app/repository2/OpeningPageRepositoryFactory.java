package app.repository2;

import app.repository.PasscodeDao;

import inject.Provider;

public final class OpeningPageRepositoryFactory implements Provider<OpeningPageRepository> {
  /**
   * Asked once per get; the same PasscodeDao provider also feeds PasscodeRepository.
   */
  private final Provider<PasscodeDao> dataProvider;

  public OpeningPageRepositoryFactory(Provider<PasscodeDao> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static OpeningPageRepositoryFactory create(Provider<PasscodeDao> dataProvider) {
    return new OpeningPageRepositoryFactory(dataProvider);
  }

  @Override
  public OpeningPageRepository get() {
    // A fresh instance per call, filled before return.
    OpeningPageRepository instance = new OpeningPageRepository();
    OpeningPageRepositoryInjector.injectValue(instance, dataProvider.get());
    return instance;
  }
}
