/*
 * Assigns a MeetingPresenter to an existing MeetingRequestFromMeFragment's presenter field,
 * replacing any value it held.
 */
package app.fragment.injection;

import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMeFragment;

import zalvevel.MeetingPresenter;

public final class MeetingRequestFromMeInjector {

  public static void setPresenter(final MeetingRequestFromMeFragment instance,
      final MeetingPresenter presenter) {
    instance.presenter = presenter;
  }
}
