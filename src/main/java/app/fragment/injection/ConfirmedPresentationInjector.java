/*
 * Assigns a ConfirmedMeetingPresenter to a ConfirmedPresentationFragment's presenter field, the
 * same presenter type the confirmed-meeting fragment takes.
 */
package app.fragment.injection;

import zalvevel.ConfirmedMeetingPresenter;

import jp.syvemex.app.presentation.fragment.meeting.ConfirmedPresentationFragment;

public final class ConfirmedPresentationInjector {

  public static void setPresenter(final ConfirmedPresentationFragment instance,
      final ConfirmedMeetingPresenter presenter) {
    instance.presenter = presenter;
  }
}
