/*
 * Injects an ImagePickerPresenter into a CameraRollPreviewFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.ImagePickerPresenter;

import jp.syvemex.app.presentation.fragment.common.CameraRollPreviewFragment;

public final class CameraRollPreviewFragmentInjector {
  /**
   * Direct assignment: null passes through and earlier values are replaced.
   */
  public static void injectField(CameraRollPreviewFragment instance, ImagePickerPresenter value) {
    instance.presenter = value;
  }
}
