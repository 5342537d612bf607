/*
 * Each get() returns a new MeetingRepositoryHolder from its no-argument constructor; no
 * dependencies are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model4FactoryB implements Provider<MeetingRepositoryHolder> {
  @Override public MeetingRepositoryHolder get() {
    return new MeetingRepositoryHolder();
  }

  public static Model4FactoryB create() {
    return new Model4FactoryB();
  }
}
