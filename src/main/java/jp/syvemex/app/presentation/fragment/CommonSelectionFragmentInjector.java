/*
 * Sets the calendar common-selection presenter on the fragment's presenter field, replacing any
 * earlier value.
 */
package jp.syvemex.app.presentation.fragment;

import app.calendar.presenter.CommonSelectionPresenter;

public final class CommonSelectionFragmentInjector {
  public static void injectPresenter(CommonSelectionFragment target,
      CommonSelectionPresenter presenter) {
    target.presenter = presenter;
  }
}
