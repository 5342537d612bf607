/*
 * Each get() builds a fresh MeetingByIdUseCase by its no-argument constructor; this factory
 * injects nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class ModelFactoryD implements Provider<MeetingByIdUseCase> {
  @Override public MeetingByIdUseCase get() {
    return new MeetingByIdUseCase();
  }

  public static ModelFactoryD create() {
    return new ModelFactoryD();
  }
}
