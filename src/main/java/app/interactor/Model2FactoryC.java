/*
 * Each get() returns a new OfficeMeetingService from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model2FactoryC implements Provider<OfficeMeetingService> {
  @Override public OfficeMeetingService get() {
    return new OfficeMeetingService();
  }

  public static Model2FactoryC create() {
    return new Model2FactoryC();
  }
}
