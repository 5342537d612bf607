/*
 * Injects an InviteLinkedMemberEmailFragment's presenter by one direct field write.
 */
package app.inject.fragments;

import app.zalleno.InviteLinkedMemberEmailPresenter;

import jp.syvemex.app.presentation.fragment.common.InviteLinkedMemberEmailFragment;

/**
 * Assigns InviteLinkedMemberEmailPresenter, not MemberSearchPresenter, into the presenter field.
 */
public final class InviteLinkedMemberEmailFragmentInjector {
  /**
   * The value is stored unchecked, null included, replacing any earlier one.
   */
  public static void injectField(InviteLinkedMemberEmailFragment instance,
      InviteLinkedMemberEmailPresenter value) {
    instance.presenter = value;
  }
}
