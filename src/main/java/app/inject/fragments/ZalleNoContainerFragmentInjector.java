package app.inject.fragments;

import app.zalleno.ZalleNoPresenter2;

import jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment;

/**
 * Assigns ZalleNoPresenter2, not ZalleNoPresenter, into the presenter field.
 */
public final class ZalleNoContainerFragmentInjector {
  public static void injectField(ZalleNoContainerFragment instance,
      ZalleNoPresenter2 value) {
    instance.presenter = value;
  }
}
