/*
 * Gives a SelectLinkedMrMemberFragment its presenter by one field write.
 */
package app.inject.fragments;

import chat2.MemberListPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectLinkedMrMemberFragment;

public final class SelectLinkedMrMemberFragmentInjector {
  /**
   * Takes chat2.MemberListPresenter, a distinct type from app.zalleno.MemberListPresenter despite
   * the shared simple name.
   */
  public static void injectField(SelectLinkedMrMemberFragment instance,
      MemberListPresenter value) {
    instance.presenter = value;
  }
}
