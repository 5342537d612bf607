/*
 * Builds an OpeningPageRepository2 on each get call and stores the provider's value in its dao
 * field through OpeningPageRepository2Injector. Because of the single-type import,
 * OpeningPageRepository here means the app.repository type, which shadows the class of the same
 * name declared in this package.
 */
package app.repository2;

import app.repository.OpeningPageRepository;

import dagger.internal.Factory;

public final class OpeningPageRepository2Factory implements Factory<OpeningPageRepository2> {
  /**
   * This provider supplies the OpeningPageRepository, not PasscodeDao.
   */
  private final Factory<OpeningPageRepository> dataProvider;

  public OpeningPageRepository2Factory(Factory<OpeningPageRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  /**
   * Same as the constructor; the provider is only called in get.
   */
  public static OpeningPageRepository2Factory create(Factory<OpeningPageRepository> dataProvider) {
    return new OpeningPageRepository2Factory(dataProvider);
  }

  @Override
  public OpeningPageRepository2 get() {
    OpeningPageRepository2 instance = new OpeningPageRepository2();
    OpeningPageRepository2Injector.injectValue(instance, dataProvider.get());
    return instance;
  }
}
