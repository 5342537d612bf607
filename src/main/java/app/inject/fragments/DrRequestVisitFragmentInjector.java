/*
 * Sets a DrRequestVisitFragment's presenter field to an AspirationAttachmentPresenter.
 */
package app.inject.fragments;

import app.zalleno.AspirationAttachmentPresenter;

import jp.syvemex.app.presentation.fragment.common.DrRequestVisitFragment;

public final class DrRequestVisitFragmentInjector {
  /**
   * The field takes whatever is passed, including null, replacing any earlier value.
   */
  public static void injectField(DrRequestVisitFragment instance,
      AspirationAttachmentPresenter value) {
    instance.presenter = value;
  }
}
