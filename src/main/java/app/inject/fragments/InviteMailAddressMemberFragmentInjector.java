/*
 * Injects an EmailHandlingPresenter into an InviteMailAddressMemberFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.EmailHandlingPresenter;

import jp.syvemex.app.presentation.fragment.common.InviteMailAddressMemberFragment;

public final class InviteMailAddressMemberFragmentInjector {
  /**
   * Direct assignment with no null check; overwrites earlier values.
   */
  public static void injectField(InviteMailAddressMemberFragment instance,
      EmailHandlingPresenter value) {
    instance.presenter = value;
  }
}
