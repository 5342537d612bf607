/*
 * Assigns the web-meeting presenter to the web-meeting fragment's presenter field.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.WebMeetingPresenter;

public final class WebMeetingFragmentInjector {
  public static void injectPresenter(WebMeetingFragment target,
      WebMeetingPresenter presenter) {
    target.presenter = presenter;
  }
}
