/*
 * Assigns the given MeetingCreateUseCase to the SectionPresenter's createMeetingsUserCase field,
 * replacing whatever it held.
 */
package reception;

import app.di.factory.MeetingCreateUseCase;

public final class SectionPresenterInjector {
  public static void injectCreateMeetingsUserCase(SectionPresenter instance,
      MeetingCreateUseCase createMeetingsUserCase) {
    instance.createMeetingsUserCase = createMeetingsUserCase;
  }
}
