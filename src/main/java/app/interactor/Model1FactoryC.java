/*
 * Each get() returns a new TimeSettingsUseCase from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model1FactoryC implements Provider<TimeSettingsUseCase> {
  @Override public TimeSettingsUseCase get() {
    return new TimeSettingsUseCase();
  }

  public static Model1FactoryC create() {
    return new Model1FactoryC();
  }
}
