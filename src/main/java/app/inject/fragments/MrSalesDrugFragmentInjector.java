/*
 * Sets a MrSalesDrugFragment's presenter field to a DrugFilterPresenter.
 */
package app.inject.fragments;

import app.zalleno.DrugFilterPresenter;

import jp.syvemex.app.presentation.fragment.common.MrSalesDrugFragment;

public final class MrSalesDrugFragmentInjector {
  /**
   * Unchecked; repeat calls overwrite.
   */
  public static void injectField(MrSalesDrugFragment instance, DrugFilterPresenter value) {
    instance.presenter = value;
  }
}
