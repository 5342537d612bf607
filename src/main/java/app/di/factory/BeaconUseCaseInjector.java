/*
 * Sets a BeaconUseCase's repos field to the given FileApi reference.
 */
package app.di.factory;

import app.api2.FileApi;

public final class BeaconUseCaseInjector {
  public static void injectRepos(BeaconUseCase instance, FileApi repos) {
    instance.repos = repos;
  }
}
