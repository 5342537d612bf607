package app.approve;

import e9.a_2;

public final class GroupSearchPresenter2Factory implements a_2 {
  /**
   * Returns a bare presenter; GroupSearchPresenter2Binder sets its search service afterwards.
   */
  public static GroupSearchPresenter2 newInstance() {
    return new GroupSearchPresenter2();
  }
}
