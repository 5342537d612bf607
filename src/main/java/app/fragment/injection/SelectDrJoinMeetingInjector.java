/*
 * Assigns a MeetingDrPresenter to an existing SelectDrJoinMeetingFragment's presenter field,
 * overwriting any presenter already set.
 */
package app.fragment.injection;

import zalvevel.MeetingDrPresenter;

import jp.syvemex.app.presentation.fragment.meeting.SelectDrJoinMeetingFragment;

public final class SelectDrJoinMeetingInjector {

  public static void setPresenter(final SelectDrJoinMeetingFragment instance,
      final MeetingDrPresenter presenter) {
    instance.presenter = presenter;
  }
}
