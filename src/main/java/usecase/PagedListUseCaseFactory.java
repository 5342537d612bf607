/*
 * Returns a fresh PagedListUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.PagedListUseCase;

public final class PagedListUseCaseFactory implements app.context.NetworkModule {
  public static PagedListUseCase create() {
    return new PagedListUseCase();
  }
}
