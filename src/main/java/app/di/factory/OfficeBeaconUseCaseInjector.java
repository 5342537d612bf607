/*
 * Sets an OfficeBeaconUseCase's repos to a MasterRepository rather than an app.api2 type.
 */
package app.di.factory;

import app.inject.factories.MasterRepository;

public final class OfficeBeaconUseCaseInjector {
  public static void injectRepos(OfficeBeaconUseCase instance,
      MasterRepository repos) {
    instance.repos = repos;
  }
}
