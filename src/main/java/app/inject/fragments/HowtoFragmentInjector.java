/*
 * Puts a SimplePresenter into a HowtoFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.SimplePresenter;

import jp.syvemex.app.presentation.fragment.common.HowtoFragment;

public final class HowtoFragmentInjector {
  /**
   * No null check.
   */
  public static void injectField(HowtoFragment instance, SimplePresenter value) {
    instance.presenter = value;
  }
}
