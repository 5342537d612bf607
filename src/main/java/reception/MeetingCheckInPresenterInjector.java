/*
 * Sets a MeetingCheckInPresenter's adapter and meetingsCheckInUserCase fields through two separate
 * static methods, which touch distinct fields and so can run in either order.
 */
package reception;

import app.group.GroupUserRepository;

import app.di.factory.ReceptionCheckInUseCase;

public final class MeetingCheckInPresenterInjector {
  public static void injectAdapter(MeetingCheckInPresenter instance, GroupUserRepository adapter) {
    instance.adapter = adapter;
  }

  public static void injectMeetingsCheckInUseCase(MeetingCheckInPresenter instance,
      ReceptionCheckInUseCase meetingsCheckInUseCase) {
    instance.meetingsCheckInUserCase = meetingsCheckInUseCase;
  }
}
