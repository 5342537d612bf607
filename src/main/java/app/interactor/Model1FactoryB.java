/*
 * Each get() returns a new MeetingPurposeService from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model1FactoryB implements Provider<MeetingPurposeService> {
  @Override public MeetingPurposeService get() {
    return new MeetingPurposeService();
  }

  public static Model1FactoryB create() {
    return new Model1FactoryB();
  }
}
