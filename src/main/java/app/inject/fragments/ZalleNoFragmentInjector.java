package app.inject.fragments;

import app.zalleno.ZalleNoPresenter;

import jp.syvemex.app.presentation.fragment.common.ZalleNoFragment;

/**
 * Assigns ZalleNoPresenter, not the version 2 type, into the presenter field.
 */
public final class ZalleNoFragmentInjector {
  public static void injectField(ZalleNoFragment instance, ZalleNoPresenter value) {
    instance.presenter = value;
  }
}
