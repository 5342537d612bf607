/*
 * Writes a PasscodePresenter into a PasscodeSettingFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.PasscodePresenter;

import jp.syvemex.app.presentation.fragment.common.PasscodeSettingFragment;

public final class PasscodeSettingFragmentInjector {
  /**
   * Null is stored as is.
   */
  public static void injectField(PasscodeSettingFragment instance, PasscodePresenter value) {
    instance.presenter = value;
  }
}
