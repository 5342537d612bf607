/*
 * Injects the presenter of a ZalleNoContainerFragment with one unchecked field assignment.
 */
package app.inject.fragments;

import app.zalleno.ZalleNoContainerPresenter;

import jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment;

/**
 * Assigns ZalleNoContainerPresenter, not ZalleNoPresenter, into the presenter field.
 */
public final class ZalleNoContainerFragmentInjector {
  /**
   * Repeated calls overwrite; the parameter type decides which presenter fits.
   */
  public static void injectField(ZalleNoContainerFragment instance,
      ZalleNoContainerPresenter value) {
    instance.presenter = value;
  }
}
