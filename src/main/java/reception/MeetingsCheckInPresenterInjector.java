/*
 * Writes the given ReceptionCheckInUseCase into MeetingsCheckInPresenter's meetingsCheckInUserCase
 * field, replacing any previous value; null clears it.
 */
package reception;

import app.di.factory.ReceptionCheckInUseCase;

public final class MeetingsCheckInPresenterInjector {
  public static void injectMeetingsCheckInUseCase(MeetingsCheckInPresenter instance,
      ReceptionCheckInUseCase meetingsCheckInUseCase) {
    instance.meetingsCheckInUserCase = meetingsCheckInUseCase;
  }
}
