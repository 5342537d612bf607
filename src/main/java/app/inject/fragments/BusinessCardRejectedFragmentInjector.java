/*
 * Sets the rejected business card fragment's presenter to an OfficeUploadPresenter.
 */
package app.inject.fragments;

import app.zalleno.OfficeUploadPresenter;

import jp.syvemex.app.presentation.fragment.common.BusinessCardRejectedFragment;

public final class BusinessCardRejectedFragmentInjector {
  /**
   * The value goes straight into the field, unchecked, and overwrites any earlier value.
   */
  public static void injectField(BusinessCardRejectedFragment instance,
      OfficeUploadPresenter value) {
    instance.presenter = value;
  }
}
