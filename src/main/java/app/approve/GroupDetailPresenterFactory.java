/*
 * Each newInstance call builds a separate GroupDetailPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class GroupDetailPresenterFactory implements a_2 {
  public static GroupDetailPresenter newInstance() {
    return new GroupDetailPresenter();
  }
}
