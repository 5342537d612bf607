/*
 * Produces this package's OpeningPageRepository, a new one on every get call.
 * OpeningPageRepositoryInjector sets its dao field to the PasscodeDao that the provider returns.
 */
package app.repository2;

import app.repository.PasscodeDao;

import dagger.internal.Factory;

public final class OpeningPageRepositoryFactory implements Factory<OpeningPageRepository> {
  private final Factory<PasscodeDao> dataProvider;

  public OpeningPageRepositoryFactory(Factory<PasscodeDao> dataProvider) {
    this.dataProvider = dataProvider;
  }

  /**
   * Equivalent to the constructor; it only stores the provider.
   */
  public static OpeningPageRepositoryFactory create(Factory<PasscodeDao> dataProvider) {
    return new OpeningPageRepositoryFactory(dataProvider);
  }

  @Override
  public OpeningPageRepository get() {
    OpeningPageRepository instance = new OpeningPageRepository();
    OpeningPageRepositoryInjector.injectValue(instance, dataProvider.get());
    return instance;
  }
}
