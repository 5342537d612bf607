/*
 * Gives a SelectWebMeetingUrlFragment a MeetingUrlPresenter through its presenter field.
 */
package app.inject.fragments;

import app.zalleno.MeetingUrlPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectWebMeetingUrlFragment;

public final class SelectWebMeetingUrlFragmentInjector {
  /**
   * Direct write; later calls replace earlier values.
   */
  public static void injectField(SelectWebMeetingUrlFragment instance, MeetingUrlPresenter value) {
    instance.presenter = value;
  }
}
