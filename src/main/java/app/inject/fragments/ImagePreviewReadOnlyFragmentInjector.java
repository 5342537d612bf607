/*
 * Puts an ImagePreviewPresenter into an ImagePreviewReadOnlyFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.ImagePreviewPresenter;

import jp.syvemex.app.presentation.fragment.common.ImagePreviewReadOnlyFragment;

public final class ImagePreviewReadOnlyFragmentInjector {
  /**
   * Plain assignment, so null is accepted and stored.
   */
  public static void injectField(ImagePreviewReadOnlyFragment instance,
      ImagePreviewPresenter value) {
    instance.presenter = value;
  }
}
