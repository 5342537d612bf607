/*
 * Returns a fresh OfficeUserUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.OfficeUserUseCase;

public final class OfficeUserUseCaseFactory implements app.context.NetworkModule {
  public static OfficeUserUseCase create() {
    return new OfficeUserUseCase();
  }
}
