/*
 * Fills two separate fields of a HospitalInfoContainerFragment; each method writes a different
 * field, so call order does not matter.
 */
package app.inject.fragments;

import app.group.contents.OpeningPageIntentHandler;

import app.usecase2.OpeningPageUseCase;

import jp.syvemex.app.presentation.fragment.common.HospitalInfoContainerFragment;

public final class HospitalInfoContainerFragmentInjector {
  /**
   * Neither method checks its value for null.
   */
  public static void injectFirst(HospitalInfoContainerFragment instance,
      OpeningPageUseCase value) {
    instance.navigator = value;
  }

  public static void injectSecond(HospitalInfoContainerFragment instance,
      OpeningPageIntentHandler value) {
    instance.presenter = value;
  }
}
