/*
 * Assigns a MeetingRequestFromMrPresenter to an existing MeetingRequestFromMrFragment's presenter
 * field, overwriting any presenter stored there before.
 */
package app.fragment.injection;

import app.meeting3.MeetingRequestFromMrPresenter;

import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMrFragment;

public final class MeetingRequestFromMrInjector {

  public static void setPresenter(final MeetingRequestFromMrFragment instance,
      final MeetingRequestFromMrPresenter presenter) {
    instance.presenter = presenter;
  }
}
