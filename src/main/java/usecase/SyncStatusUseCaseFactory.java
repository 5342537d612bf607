/*
 * Returns a fresh SyncStatusUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.SyncStatusUseCase;

public final class SyncStatusUseCaseFactory implements app.context.NetworkModule {
  public static SyncStatusUseCase create() {
    return new SyncStatusUseCase();
  }
}
