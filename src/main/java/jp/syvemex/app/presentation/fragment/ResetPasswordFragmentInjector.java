/*
 * Gives the reset-password fragment its presenter by assigning the supplied password-change
 * presenter.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.PasswordChangePresenter;

public final class ResetPasswordFragmentInjector {
  public static void injectPresenter(ResetPasswordFragment target, PasswordChangePresenter presenter) {
    target.presenter = presenter;
  }
}
