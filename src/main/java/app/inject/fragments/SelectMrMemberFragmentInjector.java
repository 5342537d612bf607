/*
 * Stores a ViewHolder in a SelectMrMemberFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.ViewHolder;

import jp.syvemex.app.presentation.fragment.common.SelectMrMemberFragment;

public final class SelectMrMemberFragmentInjector {
  /**
   * Unchecked; repeat calls overwrite.
   */
  public static void injectField(SelectMrMemberFragment instance, ViewHolder value) {
    instance.presenter = value;
  }
}
