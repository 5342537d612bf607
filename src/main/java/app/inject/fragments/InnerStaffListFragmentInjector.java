/*
 * Gives an InnerStaffListFragment a StaffListPresenter through its presenter field.
 */
package app.inject.fragments;

import app.zalleno.StaffListPresenter;

import jp.syvemex.app.presentation.fragment.common.InnerStaffListFragment;

public final class InnerStaffListFragmentInjector {
  /**
   * Overwrites whatever presenter was there.
   */
  public static void injectField(InnerStaffListFragment instance, StaffListPresenter value) {
    instance.presenter = value;
  }
}
