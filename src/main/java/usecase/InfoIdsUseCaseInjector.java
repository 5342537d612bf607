/*
 * Stores the given TicketService in the InfoIdsUseCase's repos field, replacing any earlier one.
 */
package usecase;

import app.usecase.InfoIdsUseCase;

import app.core.service.TicketService;

public final class InfoIdsUseCaseInjector {
  public static void injectRepository(InfoIdsUseCase instance, TicketService repository) {
    instance.repos = repository;
  }
}
