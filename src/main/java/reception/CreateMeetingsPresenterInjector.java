/*
 * Assigns the given MeetingCreateUseCase to the presenter's createMeetingsUserCase field,
 * replacing whatever it held.
 */
package reception;

import app.di.factory.MeetingCreateUseCase;

public final class CreateMeetingsPresenterInjector {
  public static void injectCreateMeetingsUseCase(CreateMeetingsPresenter instance,
      MeetingCreateUseCase createMeetingsUseCase) {
    instance.createMeetingsUserCase = createMeetingsUseCase;
  }
}
