/*
 * Gives a StaffProfileFragment a StaffProfilePresenter through its presenter field.
 */
package app.inject.fragments;

import app.zalleno.StaffProfilePresenter;

import jp.syvemex.app.presentation.fragment.common.StaffProfileFragment;

public final class StaffProfileFragmentInjector {
  /**
   * Null is stored unchecked.
   */
  public static void injectField(StaffProfileFragment instance, StaffProfilePresenter value) {
    instance.presenter = value;
  }
}
