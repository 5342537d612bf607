/*
 * Writes the given EslCardUseCase into the EslCardPresenter's eslCardUserCase field, replacing any
 * previous one.
 */
package reception;

import app.di.factory.EslCardUseCase;

public final class EslCardPresenterInjector {
  public static void injectEslCardUserCase(EslCardPresenter instance, EslCardUseCase eslCardUserCase) {
    instance.eslCardUserCase = eslCardUserCase;
  }
}
