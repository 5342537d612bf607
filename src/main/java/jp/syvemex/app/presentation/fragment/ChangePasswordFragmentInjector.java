/*
 * Hands a change-password presenter to the fragment by assigning it to the fragment's presenter
 * field.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.ChangePasswordPresenter;

public final class ChangePasswordFragmentInjector {
  public static void injectPresenter(ChangePasswordFragment target,
      ChangePasswordPresenter presenter) {
    target.presenter = presenter;
  }
}
