/*
 * Assigns the supplied account-lock presenter straight onto the fragment's presenter field, with
 * no checks.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.AccountLockPresenter;

public final class AccountLockFragmentInjector {
  public static void injectPresenter(AccountLockFragment target, AccountLockPresenter presenter) {
    target.presenter = presenter;
  }
}
