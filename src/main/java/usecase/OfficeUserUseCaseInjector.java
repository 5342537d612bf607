/*
 * Stores the given GroupService in the OfficeUserUseCase's repos field, replacing any earlier one.
 */
package usecase;

import app.usecase.OfficeUserUseCase;

import app.core.service.GroupService;

public final class OfficeUserUseCaseInjector {
  public static void injectRepository(OfficeUserUseCase instance, GroupService repository) {
    instance.repos = repository;
  }
}
