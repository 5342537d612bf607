/*
 * Each get() returns a new DayOfWeekSettingsService from its no-argument constructor; no
 * dependencies are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model6FactoryG implements Provider<DayOfWeekSettingsService> {
  @Override public DayOfWeekSettingsService get() {
    return new DayOfWeekSettingsService();
  }

  public static Model6FactoryG create() {
    return new Model6FactoryG();
  }
}
