/*
 * Places the given MeetingFramePresenter into the EditMeetingFrameFragment's presenter field by
 * direct assignment, without validation or copying.
 */
package app.calendar.injector;

import app.calendar.presenter.MeetingFramePresenter;

import jp.syvemex.app.presentation.fragment.calendar.EditMeetingFrameFragment;

public final class EditMeetingFrameFragmentInjector {
  public static void injectField(EditMeetingFrameFragment instance,
      MeetingFramePresenter presenter1) {
    instance.presenter = presenter1;
  }
}
