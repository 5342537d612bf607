/*
 * Assigns the given passcode presenter to the passcode-input fragment's presenter field.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.PasscodePresenter;

public final class PasscodeInputFragmentInjector {
  public static void injectPresenter(PasscodeInputFragment target,
      PasscodePresenter presenter) {
    target.presenter = presenter;
  }
}
