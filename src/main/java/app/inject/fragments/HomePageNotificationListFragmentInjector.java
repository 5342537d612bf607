/*
 * Sets a HomePageNotificationListFragment's presenter field to a HomeNotificationPresenter
 * instance.
 */
package app.inject.fragments;

import app.zalleno.HomeNotificationPresenter;

import jp.syvemex.app.presentation.fragment.common.HomePageNotificationListFragment;

public final class HomePageNotificationListFragmentInjector {
  /**
   * Single unchecked assignment; a repeat call overwrites the previous presenter.
   */
  public static void injectField(HomePageNotificationListFragment instance,
      HomeNotificationPresenter value) {
    instance.presenter = value;
  }
}
