/*
 * Assigns a ReceptionApi as ReceptionCheckInUseCase's repos, the type ReceptionCheckOutUseCase
 * also takes.
 */
package app.di.factory;

import app.api2.ReceptionApi;

public final class ReceptionCheckInUseCaseInjector {
  public static void injectRepos(ReceptionCheckInUseCase instance,
      ReceptionApi repos) {
    instance.repos = repos;
  }
}
