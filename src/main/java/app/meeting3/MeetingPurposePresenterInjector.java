/*
 * Writes the given MeetingPurposeService into a MeetingPurposePresenter's meetingPurposeUC field
 * by plain assignment.
 */
package app.meeting3;

import app.interactor.MeetingPurposeService;

public final class MeetingPurposePresenterInjector {
  public static void injectMeetingPurposeUseCase(MeetingPurposePresenter instance,
      MeetingPurposeService meetingPurposeUseCase) {
    instance.meetingPurposeUC = meetingPurposeUseCase;
  }
}
