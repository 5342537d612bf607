package app.inject.fragments;

import app.zalleno.MemberSearchPresenter2;

import jp.syvemex.app.presentation.fragment.common.InviteLinkedMemberEmailFragment;

/**
 * Assigns MemberSearchPresenter2, not MemberSearchPresenter, into the presenter field.
 */
public final class InviteLinkedMemberEmailFragmentInjector {
  public static void injectField(InviteLinkedMemberEmailFragment instance,
      MemberSearchPresenter2 value) {
    instance.presenter = value;
  }
}
