/*
 * Returns a fresh InfoIdsUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.InfoIdsUseCase;

public final class InfoIdsUseCaseFactory implements app.context.NetworkModule {
  public static InfoIdsUseCase create() {
    return new InfoIdsUseCase();
  }
}
