/*
 * Stores the given CatalogApi in a MeetingCreateUseCase's repos field directly.
 */
package app.di.factory;

import app.api2.CatalogApi;

public final class MeetingCreateUseCaseInjector {
  public static void injectRepos(MeetingCreateUseCase instance,
      CatalogApi repos) {
    instance.repos = repos;
  }
}
