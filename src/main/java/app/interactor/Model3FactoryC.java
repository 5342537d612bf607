/*
 * Each get() returns a new WorkingHoursUseCase from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model3FactoryC implements Provider<WorkingHoursUseCase> {
  @Override public WorkingHoursUseCase get() {
    return new WorkingHoursUseCase();
  }

  public static Model3FactoryC create() {
    return new Model3FactoryC();
  }
}
