/*
 * Each newInstance call builds a separate GroupEditPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class GroupEditPresenterFactory implements a_2 {
  public static GroupEditPresenter newInstance() {
    return new GroupEditPresenter();
  }
}
