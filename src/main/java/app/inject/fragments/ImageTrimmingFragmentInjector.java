/*
 * Injects an ImageTrimmingPresenter into an ImageTrimmingFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.ImageTrimmingPresenter;

import jp.syvemex.app.presentation.fragment.common.ImageTrimmingFragment;

public final class ImageTrimmingFragmentInjector {
  /**
   * Unchecked; the last assignment wins.
   */
  public static void injectField(ImageTrimmingFragment instance, ImageTrimmingPresenter value) {
    instance.presenter = value;
  }
}
