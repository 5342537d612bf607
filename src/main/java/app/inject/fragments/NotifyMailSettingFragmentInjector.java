/*
 * Sets a NotifyMailSettingFragment's presenter field to a MailListPresenter.
 */
package app.inject.fragments;

import app.zalleno.MailListPresenter;

import jp.syvemex.app.presentation.fragment.common.NotifyMailSettingFragment;

public final class NotifyMailSettingFragmentInjector {
  /**
   * Unchecked; the last call wins.
   */
  public static void injectField(NotifyMailSettingFragment instance, MailListPresenter value) {
    instance.presenter = value;
  }
}
