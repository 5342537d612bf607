/*
 * Returns a fresh MeetingStatusUseCase from its no-argument constructor on every single call.
 */
package usecase;

import app.usecase.MeetingStatusUseCase;

public final class MeetingStatusUseCaseFactory implements app.context.NetworkModule {
  public static MeetingStatusUseCase create() {
    return new MeetingStatusUseCase();
  }
}
