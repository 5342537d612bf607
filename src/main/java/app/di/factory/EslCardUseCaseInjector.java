/*
 * Writes the given EslCardApi into an EslCardUseCase's repos field directly.
 */
package app.di.factory;

import app.api2.EslCardApi;

public final class EslCardUseCaseInjector {
  public static void injectRepos(EslCardUseCase instance,
      EslCardApi repos) {
    instance.repos = repos;
  }
}
