package app.approve;

import e9.a_2;

public final class MedicalStaffUsersPresenterFactory implements a_2 {
  /**
   * Returns a bare presenter; MedicalStaffUsersPresenterBinder sets its repository afterwards.
   */
  public static MedicalStaffUsersPresenter newInstance() {
    return new MedicalStaffUsersPresenter();
  }
}
