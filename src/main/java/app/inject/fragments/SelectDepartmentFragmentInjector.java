/*
 * Writes a DepartmentSelectPresenter into a SelectDepartmentFragment's presenter field.
 */
package app.inject.fragments;

import app.zalleno.DepartmentSelectPresenter;

import jp.syvemex.app.presentation.fragment.common.SelectDepartmentFragment;

public final class SelectDepartmentFragmentInjector {
  /**
   * Direct assignment; null passes through unchecked.
   */
  public static void injectField(SelectDepartmentFragment instance,
      DepartmentSelectPresenter value) {
    instance.presenter = value;
  }
}
