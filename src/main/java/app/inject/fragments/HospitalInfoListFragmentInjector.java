/*
 * Hands a HospitalInfoListFragment its HospitalNotificationPresenter by writing the presenter
 * field.
 */
package app.inject.fragments;

import app.zalleno.HospitalNotificationPresenter;

import jp.syvemex.app.presentation.fragment.common.HospitalInfoListFragment;

public final class HospitalInfoListFragmentInjector {
  /**
   * Unchecked; later calls overwrite.
   */
  public static void injectField(HospitalInfoListFragment instance,
      HospitalNotificationPresenter value) {
    instance.presenter = value;
  }
}
