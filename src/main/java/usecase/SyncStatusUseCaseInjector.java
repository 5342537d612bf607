/*
 * Stores the given GroupService in the SyncStatusUseCase's repos field, replacing any earlier one.
 */
package usecase;

import app.usecase.SyncStatusUseCase;

import app.core.service.GroupService;

public final class SyncStatusUseCaseInjector {
  public static void injectRepository(SyncStatusUseCase instance, GroupService repository) {
    instance.repos = repository;
  }
}
