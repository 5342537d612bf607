/*
 * Gives an InfoListFragment a NotificationListPresenter through its presenter field.
 */
package app.inject.fragments;

import app.zalleno.NotificationListPresenter;

import jp.syvemex.app.presentation.fragment.common.InfoListFragment;

public final class InfoListFragmentInjector {
  /**
   * Null is stored without complaint.
   */
  public static void injectField(InfoListFragment instance, NotificationListPresenter value) {
    instance.presenter = value;
  }
}
