package reception;

import app.group.GroupUserRepository;

import app.di.factory.ReceptionCheckInUseCase;

public final class MeetingListPresenter2Injector {
  /**
   * The field named adapter receives a GroupUserRepository; each setter writes one field, so order
   * does not matter.
   */
  public static void injectAdapter(MeetingListPresenter2 instance, GroupUserRepository adapter) {
    instance.adapter = adapter;
  }

  /**
   * Replaces the presenter's check-in use case with the given one.
   */
  public static void injectMeetingsCheckInUseCase(MeetingListPresenter2 instance,
      ReceptionCheckInUseCase meetingsCheckInUseCase) {
    instance.meetingsCheckInUserCase = meetingsCheckInUseCase;
  }
}
