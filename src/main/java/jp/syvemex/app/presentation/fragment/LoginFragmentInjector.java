/*
 * Places the supplied login presenter into the login fragment's presenter field.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.LoginPresenter;

public final class LoginFragmentInjector {
  public static void injectPresenter(LoginFragment target, LoginPresenter presenter) {
    target.presenter = presenter;
  }
}
