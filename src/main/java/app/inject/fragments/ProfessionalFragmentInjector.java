/*
 * Writes a ProfessionalSelectPresenter into a ProfessionalFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.ProfessionalSelectPresenter;

import jp.syvemex.app.presentation.fragment.common.ProfessionalFragment;

public final class ProfessionalFragmentInjector {
  /**
   * Overwrites any presenter already set.
   */
  public static void injectField(ProfessionalFragment instance, ProfessionalSelectPresenter value) {
    instance.presenter = value;
  }
}
