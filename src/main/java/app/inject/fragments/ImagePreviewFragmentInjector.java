/*
 * Puts an AttachmentPreviewPresenter into an ImagePreviewFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.AttachmentPreviewPresenter;

import jp.syvemex.app.presentation.fragment.common.ImagePreviewFragment;

public final class ImagePreviewFragmentInjector {
  /**
   * Direct write; repeat calls replace the value.
   */
  public static void injectField(ImagePreviewFragment instance, AttachmentPreviewPresenter value) {
    instance.presenter = value;
  }
}
