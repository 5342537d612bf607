/*
 * Gives a SelectOuterMemberFragment an app.zalleno.MemberListPresenter via its presenter field.
 */
package app.inject.fragments;

import app.zalleno.MemberListPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectOuterMemberFragment;

public final class SelectOuterMemberFragmentInjector {
  /**
   * No null check.
   */
  public static void injectField(SelectOuterMemberFragment instance, MemberListPresenter value) {
    instance.presenter = value;
  }
}
