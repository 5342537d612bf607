/*
 * Each get() builds a fresh MeetingService by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class ModelFactoryC implements Provider<MeetingService> {
  @Override public MeetingService get() {
    return new MeetingService();
  }

  public static ModelFactoryC create() {
    return new ModelFactoryC();
  }
}
