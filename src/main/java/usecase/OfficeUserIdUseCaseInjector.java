/*
 * Stores the given GroupService in the OfficeUserIdUseCase's repos field, replacing any earlier
 * one.
 */
package usecase;

import app.usecase.OfficeUserIdUseCase;

import app.core.service.GroupService;

public final class OfficeUserIdUseCaseInjector {
  public static void injectRepos(OfficeUserIdUseCase instance, GroupService repos) {
    instance.repos = repos;
  }
}
