/*
 * Stores the given TicketService in the PagedListUseCase's repos field, replacing any earlier one.
 */
package usecase;

import app.usecase.PagedListUseCase;

import app.core.service.TicketService;

public final class PagedListUseCaseInjector {
  public static void injectRepository(PagedListUseCase instance, TicketService repository) {
    instance.repos = repository;
  }
}
