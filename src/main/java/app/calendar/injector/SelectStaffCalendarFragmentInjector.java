package app.calendar.injector;

import app.calendar.presenter.SelectStaffCalendarPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectStaffCalendarFragment;

/**
 * Takes the SelectStaffCalendarPresenter type, which is distinct from the StaffListPresenter used
 * elsewhere.
 */
public final class SelectStaffCalendarFragmentInjector {
  public static void injectField(SelectStaffCalendarFragment instance,
      SelectStaffCalendarPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
