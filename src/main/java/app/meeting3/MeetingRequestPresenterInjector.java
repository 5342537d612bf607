/*
 * Sets six fields of a MeetingRequestPresenter, the one presenter here whose factory takes a
 * Context: three app.meeting use cases, an approval ChatRepository, a FirebaseAnalytics instance
 * and a ReportSearchService. Each setter only assigns the given reference, so order is free and
 * nothing is validated.
 */
package app.meeting3;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.interactor.ReportSearchService;

import app.meeting.PostMeetingFrameUseCase;
import app.meeting.PostMeetingSaveUseCase;
import app.meeting.PostMeetingUseCase;

import app.usecase2.ChatRepository;

public final class MeetingRequestPresenterInjector {
  /**
   * The three app.meeting types map as PostMeetingUseCase to adjustRequestUC,
   * PostMeetingFrameUseCase to newRequestUC and PostMeetingSaveUseCase to pastRequestUC.
   */
  public static void injectAdjustRequestUC(MeetingRequestPresenter instance,
      PostMeetingUseCase adjustRequestUC) {
    instance.adjustRequestUC = adjustRequestUC;
  }

  public static void injectApproveUseCase(MeetingRequestPresenter instance,
      ChatRepository approveUseCase) {
    instance.approveUseCase = approveUseCase;
  }

  public static void injectFirebaseAnalytics(MeetingRequestPresenter instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectNewRequestUC(MeetingRequestPresenter instance,
      PostMeetingFrameUseCase newRequestUC) {
    instance.newRequestUC = newRequestUC;
  }

  public static void injectPastRequestUC(MeetingRequestPresenter instance,
      PostMeetingSaveUseCase pastRequestUC) {
    instance.pastRequestUC = pastRequestUC;
  }

  public static void injectStopRequestUC(MeetingRequestPresenter instance,
      ReportSearchService stopRequestUC) {
    // stopRequestUC is stored in stopRequestSpecifiedUseCase, not in a field of the parameter's
    // name.
    instance.stopRequestSpecifiedUseCase = stopRequestUC;
  }
}
