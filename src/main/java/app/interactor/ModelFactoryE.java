/*
 * Each get() returns a new MeetingByCodeUseCase from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class ModelFactoryE implements Provider<MeetingByCodeUseCase> {
  @Override public MeetingByCodeUseCase get() {
    return new MeetingByCodeUseCase();
  }

  public static ModelFactoryE create() {
    return new ModelFactoryE();
  }
}
