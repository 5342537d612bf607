/*
 * Injects a SelectHospitalPresenter into a SelectHospitalFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.SelectHospitalPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectHospitalFragment;

public final class SelectHospitalFragmentInjector {
  /**
   * Null is accepted and stored.
   */
  public static void injectField(SelectHospitalFragment instance, SelectHospitalPresenter value) {
    instance.presenter = value;
  }
}
