/*
 * Assigns the given StaffSelectPresenter straight to the AddShareStaffFragment's presenter field;
 * a null argument is stored as is.
 */
package app.calendar.injector;

import app.calendar.presenter.StaffSelectPresenter;

import jp.syvemex.app.presentation.fragment.calendar.AddShareStaffFragment;

public final class AddShareStaffFragmentInjector {
  public static void injectField(AddShareStaffFragment instance,
      StaffSelectPresenter staffSelectPresenter) {
    instance.presenter = staffSelectPresenter;
  }
}
