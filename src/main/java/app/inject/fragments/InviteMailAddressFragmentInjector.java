/*
 * Injects a MemberSearchPresenter into an InviteMailAddressFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.MemberSearchPresenter;

import jp.syvemex.app.presentation.fragment.common.InviteMailAddressFragment;

public final class InviteMailAddressFragmentInjector {
  /**
   * Unchecked assignment; calling again replaces it.
   */
  public static void injectField(InviteMailAddressFragment instance, MemberSearchPresenter value) {
    instance.presenter = value;
  }
}
