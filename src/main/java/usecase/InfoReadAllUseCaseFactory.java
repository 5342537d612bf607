/*
 * Returns a fresh InfoReadAllUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.InfoReadAllUseCase;

public final class InfoReadAllUseCaseFactory implements app.context.NetworkModule {
  public static InfoReadAllUseCase create() {
    return new InfoReadAllUseCase();
  }
}
