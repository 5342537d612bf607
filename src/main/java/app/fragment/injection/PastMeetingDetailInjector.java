/*
 * Assigns a MeetingDetailPresenter to an existing PastMeetingDetailFragment's presenter field,
 * replacing any earlier value.
 */
package app.fragment.injection;

import zalvevel.MeetingDetailPresenter;

import jp.syvemex.app.presentation.fragment.meeting.PastMeetingDetailFragment;

public final class PastMeetingDetailInjector {

  public static void setPresenter(final PastMeetingDetailFragment instance,
      final MeetingDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
