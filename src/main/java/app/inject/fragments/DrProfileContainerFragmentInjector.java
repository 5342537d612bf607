/*
 * Gives a DrProfileContainerFragment its DrProfilePresenter via one field assignment.
 */
package app.inject.fragments;

import app.zalleno.DrProfilePresenter;

import jp.syvemex.app.presentation.fragment.common.DrProfileContainerFragment;

public final class DrProfileContainerFragmentInjector {
  /**
   * No validation; a null value is stored unchanged.
   */
  public static void injectField(DrProfileContainerFragment instance, DrProfilePresenter value) {
    instance.presenter = value;
  }
}
