/*
 * Injects an IndustrySelectPresenter into a SelectIndustryFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.IndustrySelectPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectIndustryFragment;

public final class SelectIndustryFragmentInjector {
  /**
   * Overwrites any earlier presenter.
   */
  public static void injectField(SelectIndustryFragment instance, IndustrySelectPresenter value) {
    instance.presenter = value;
  }
}
