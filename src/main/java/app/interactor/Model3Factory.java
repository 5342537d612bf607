/*
 * Each get() builds a fresh MeetingListLoader by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model3Factory implements Provider<MeetingListLoader> {
  @Override public MeetingListLoader get() {
    return new MeetingListLoader();
  }

  public static Model3Factory create() {
    return new Model3Factory();
  }
}
