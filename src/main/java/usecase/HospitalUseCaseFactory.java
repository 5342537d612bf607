/*
 * Returns a fresh HospitalUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.HospitalUseCase;

public final class HospitalUseCaseFactory implements app.context.NetworkModule {
  public static HospitalUseCase create() {
    return new HospitalUseCase();
  }
}
