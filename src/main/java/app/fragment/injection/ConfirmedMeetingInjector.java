/*
 * Assigns a ConfirmedMeetingPresenter to an existing ConfirmedMeetingFragment's presenter field,
 * overwriting any earlier presenter.
 */
package app.fragment.injection;

import zalvevel.ConfirmedMeetingPresenter;

import jp.syvemex.app.presentation.fragment.meeting.ConfirmedMeetingFragment;

public final class ConfirmedMeetingInjector {

  public static void setPresenter(final ConfirmedMeetingFragment instance,
      final ConfirmedMeetingPresenter presenter) {
    instance.presenter = presenter;
  }
}
