/*
 * Assigns a terms-of-use presenter to the reference fragment's presenter field; the plain terms
 * fragment takes the same type.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.TermOfUsePresenter;

public final class TermsOfServiceReferenceFragmentInjector {
  public static void injectPresenter(TermsOfServiceReferenceFragment target,
      TermOfUsePresenter presenter) {
    target.presenter = presenter;
  }
}
