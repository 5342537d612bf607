/*
 * Returns a fresh OfficeUserIdUseCase from its no-argument constructor on every single call.
 */
package usecase;

import app.usecase.OfficeUserIdUseCase;

public final class OfficeUserIdUseCaseFactory implements app.context.NetworkModule {
  public static OfficeUserIdUseCase create() {
    return new OfficeUserIdUseCase();
  }
}
