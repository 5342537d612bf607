/*
 * Hands a JoinMemberListFragment its GroupMemberPresenter via the presenter field.
 */
package app.inject.fragments;

import app.zalleno.GroupMemberPresenter;

import jp.syvemex.app.presentation.fragment.common.JoinMemberListFragment;

public final class JoinMemberListFragmentInjector {
  /**
   * No check; the last write wins.
   */
  public static void injectField(JoinMemberListFragment instance, GroupMemberPresenter value) {
    instance.presenter = value;
  }
}
