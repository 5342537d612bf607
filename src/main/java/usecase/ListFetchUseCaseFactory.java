/*
 * Returns a fresh ListFetchUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.ListFetchUseCase;

public final class ListFetchUseCaseFactory implements app.context.NetworkModule {
  public static ListFetchUseCase create() {
    return new ListFetchUseCase();
  }
}
