/*
 * Each get() returns a new MeetingIFrameService from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model2FactoryD implements Provider<MeetingIFrameService> {
  @Override public MeetingIFrameService get() {
    return new MeetingIFrameService();
  }

  public static Model2FactoryD create() {
    return new Model2FactoryD();
  }
}
