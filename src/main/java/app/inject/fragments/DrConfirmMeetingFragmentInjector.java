/*
 * Gives a DrConfirmMeetingFragment its MeetingFramePresenter via one field assignment.
 */
package app.inject.fragments;

import app.zalleno.MeetingFramePresenter;

import jp.syvemex.app.presentation.fragment.common.DrConfirmMeetingFragment;

public final class DrConfirmMeetingFragmentInjector {
  /**
   * Unchecked write; calling again replaces the presenter.
   */
  public static void injectField(DrConfirmMeetingFragment instance, MeetingFramePresenter value) {
    instance.presenter = value;
  }
}
