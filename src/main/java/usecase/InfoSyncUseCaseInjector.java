/*
 * Stores the given MessageService in the InfoSyncUseCase's repos field, replacing any earlier one.
 */
package usecase;

import app.usecase.InfoSyncUseCase;

import app.core.service.MessageService;

public final class InfoSyncUseCaseInjector {
  public static void injectRepository(InfoSyncUseCase instance, MessageService repository) {
    instance.repos = repository;
  }
}
