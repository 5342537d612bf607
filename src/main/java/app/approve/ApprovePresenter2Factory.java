package app.approve;

import e9.a_2;

public final class ApprovePresenter2Factory implements a_2 {
  /**
   * Returns a bare presenter; ApprovePresenter2Binder sets its repository afterwards.
   */
  public static ApprovePresenter2 newInstance() {
    return new ApprovePresenter2();
  }
}
