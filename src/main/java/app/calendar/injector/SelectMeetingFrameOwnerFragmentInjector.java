package app.calendar.injector;

import app.calendar.presenter.StaffListPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectMeetingFrameOwnerFragment;

/**
 * Sets the fragment's presenter field from a StaffListPresenter, not the SelectStaffCalendarPresenter type.
 */
public final class SelectMeetingFrameOwnerFragmentInjector {
  public static void injectField(SelectMeetingFrameOwnerFragment instance,
      StaffListPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
