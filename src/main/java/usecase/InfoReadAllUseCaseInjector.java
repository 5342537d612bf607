/*
 * Stores the given TicketService in the InfoReadAllUseCase's repos field, replacing any earlier
 * one.
 */
package usecase;

import app.usecase.InfoReadAllUseCase;

import app.core.service.TicketService;

public final class InfoReadAllUseCaseInjector {
  public static void injectRepos(InfoReadAllUseCase instance, TicketService repos) {
    instance.repos = repos;
  }
}
