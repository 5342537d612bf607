/*
 * Sets a NotifyMailAddFragment's presenter field to an EmailPresenter.
 */
package app.inject.fragments;

import app.zalleno.EmailPresenter;

import jp.syvemex.app.presentation.fragment.common.NotifyMailAddFragment;

public final class NotifyMailAddFragmentInjector {
  /**
   * No null check.
   */
  public static void injectField(NotifyMailAddFragment instance, EmailPresenter value) {
    instance.presenter = value;
  }
}
