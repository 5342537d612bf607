/*
 * Stores the given MessageService in the ListFetchUseCase's repos field, replacing any earlier
 * one.
 */
package usecase;

import app.usecase.ListFetchUseCase;

import app.core.service.MessageService;

public final class ListFetchUseCaseInjector {
  public static void injectRepos(ListFetchUseCase instance, MessageService repos) {
    instance.repos = repos;
  }
}
