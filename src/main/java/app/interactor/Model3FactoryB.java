/*
 * Each get() returns a new MeetingFetchService from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model3FactoryB implements Provider<MeetingFetchService> {
  @Override public MeetingFetchService get() {
    return new MeetingFetchService();
  }

  public static Model3FactoryB create() {
    return new Model3FactoryB();
  }
}
