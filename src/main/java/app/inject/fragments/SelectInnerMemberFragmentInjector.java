/*
 * Injects a MemberSelectPresenter into a SelectInnerMemberFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.MemberSelectPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectInnerMemberFragment;

public final class SelectInnerMemberFragmentInjector {
  /**
   * Unchecked assignment; calling again replaces it.
   */
  public static void injectField(SelectInnerMemberFragment instance, MemberSelectPresenter value) {
    instance.presenter = value;
  }
}
