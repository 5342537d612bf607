/*
 * Returns a fresh InfoSyncUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.InfoSyncUseCase;

public final class InfoSyncUseCaseFactory implements app.context.NetworkModule {
  public static InfoSyncUseCase create() {
    return new InfoSyncUseCase();
  }
}
