/*
 * Writes a SelectModelPresenter into a SelectCompanyFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.SelectModelPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectCompanyFragment;

public final class SelectCompanyFragmentInjector {
  /**
   * Unchecked; repeat calls replace it.
   */
  public static void injectField(SelectCompanyFragment instance, SelectModelPresenter value) {
    instance.presenter = value;
  }
}
