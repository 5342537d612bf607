/*
 * Sets a MeetingHistoryPresenter's meetingHistoryUc to the given ScheduleUseCase by direct
 * assignment.
 */
package app.meeting3;

import app.interactor.ScheduleUseCase;

public final class MeetingHistoryPresenterInjector {
  public static void injectMeetingHistoryUc(MeetingHistoryPresenter instance,
      ScheduleUseCase meetingHistoryUc) {
    instance.meetingHistoryUc = meetingHistoryUc;
  }
}
