package usecase;

import app.core.service.GroupService;

public final class SyncStatusUseCaseInjector {
  /**
   * Assigns the group service, replacing whatever was there before.
   */
  public static void injectRepository(SyncStatusUseCase instance, GroupService repository) {
    instance.repository = repository;
  }
}
