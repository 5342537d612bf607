/*
 * Writes the given ReceptionApi into a UserCheckInUseCase's repos field directly.
 */
package app.di.factory;

import app.api2.ReceptionApi;

public final class UserCheckInUseCaseInjector {
  public static void injectRepos(UserCheckInUseCase instance,
      ReceptionApi repos) {
    instance.repos = repos;
  }
}
