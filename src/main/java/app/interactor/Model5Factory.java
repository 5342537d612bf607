/*
 * Each get() returns a new DoctorSearchUseCase from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model5Factory implements Provider<DoctorSearchUseCase> {
  @Override public DoctorSearchUseCase get() {
    return new DoctorSearchUseCase();
  }

  public static Model5Factory create() {
    return new Model5Factory();
  }
}
