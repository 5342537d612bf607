/*
 * Hands a ListVerticalPreviewFragment its AttachmentPickerPresenter via the presenter field.
 */
package app.inject.fragments;

import app.zalleno.AttachmentPickerPresenter;

import jp.syvemex.app.presentation.fragment.common.ListVerticalPreviewFragment;

public final class ListVerticalPreviewFragmentInjector {
  /**
   * Whatever is passed, null included, is stored and replaces any prior value.
   */
  public static void injectField(ListVerticalPreviewFragment instance,
      AttachmentPickerPresenter value) {
    instance.presenter = value;
  }
}
