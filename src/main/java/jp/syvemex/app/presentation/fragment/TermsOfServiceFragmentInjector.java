/*
 * Stores a terms-of-use presenter in the terms-of-service fragment's presenter field.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.TermOfUsePresenter;

public final class TermsOfServiceFragmentInjector {
  public static void injectPresenter(TermsOfServiceFragment target,
      TermOfUsePresenter presenter) {
    target.presenter = presenter;
  }
}
