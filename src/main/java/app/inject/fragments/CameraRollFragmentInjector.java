/*
 * Injects a GalleryPickerPresenter into a CameraRollFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.GalleryPickerPresenter;

import jp.syvemex.app.presentation.fragment.common.CameraRollFragment;

public final class CameraRollFragmentInjector {
  /**
   * Performs no check; the last call wins.
   */
  public static void injectField(CameraRollFragment instance, GalleryPickerPresenter value) {
    instance.presenter = value;
  }
}
