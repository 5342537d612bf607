/*
 * Injects a FieldSelectPresenter into a SelectFieldFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.FieldSelectPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectFieldFragment;

public final class SelectFieldFragmentInjector {
  /**
   * No check; the last write wins.
   */
  public static void injectField(SelectFieldFragment instance, FieldSelectPresenter value) {
    instance.presenter = value;
  }
}
