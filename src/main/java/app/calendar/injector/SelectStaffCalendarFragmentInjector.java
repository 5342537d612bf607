package app.calendar.injector;

import app.calendar.presenter.StaffListPresenter2;

import jp.syvemex.app.presentation.fragment.calendar.SelectStaffCalendarFragment;

/**
 * Takes the StaffListPresenter2 type, which is distinct from the StaffListPresenter used
 * elsewhere.
 */
public final class SelectStaffCalendarFragmentInjector {
  public static void injectField(SelectStaffCalendarFragment instance,
      StaffListPresenter2 presenter1) {
    instance.presenter = presenter1;
  }
}
