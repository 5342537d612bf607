/*
 * Builds a PasscodeRepository on each get call and, through ServiceInjector, sets its dao field to
 * the PasscodeDao the provider returns. OpeningPageRepositoryFactory takes the same dao type.
 */
package app.repository2;

import app.repository.PasscodeDao;

import dagger.internal.Factory;

public final class PasscodeRepositoryFactory implements Factory<PasscodeRepository> {
  private final Factory<PasscodeDao> dataProvider;

  public PasscodeRepositoryFactory(Factory<PasscodeDao> dataProvider) {
    this.dataProvider = dataProvider;
  }

  /**
   * Same as the constructor; the provider stays unqueried until get.
   */
  public static PasscodeRepositoryFactory create(Factory<PasscodeDao> dataProvider) {
    return new PasscodeRepositoryFactory(dataProvider);
  }

  @Override
  public PasscodeRepository get() {
    PasscodeRepository instance = new PasscodeRepository();
    ServiceInjector.injectService(instance, dataProvider.get());
    return instance;
  }
}
