package app.repository2;

import app.repository.PasscodeDao;

import inject.Provider;

public final class PasscodeRepositoryFactory implements Provider<PasscodeRepository> {
  /**
   * Queried once per get; the result goes to the dao field.
   */
  private final Provider<PasscodeDao> dataProvider;

  public PasscodeRepositoryFactory(Provider<PasscodeDao> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static PasscodeRepositoryFactory create(Provider<PasscodeDao> dataProvider) {
    return new PasscodeRepositoryFactory(dataProvider);
  }

  @Override
  public PasscodeRepository get() {
    // Filled through ServiceInjector.
    PasscodeRepository instance = new PasscodeRepository();
    ServiceInjector.injectService(instance, dataProvider.get());
    return instance;
  }
}
