/*
 * Each get() builds a fresh MeetingLoader by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class ModelFactoryB implements Provider<MeetingLoader> {
  @Override public MeetingLoader get() {
    return new MeetingLoader();
  }

  public static ModelFactoryB create() {
    return new ModelFactoryB();
  }
}
