/*
 * Each newInstance call builds a separate GroupSearchPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class GroupSearchPresenterFactory implements a_2 {
  public static GroupSearchPresenter newInstance() {
    return new GroupSearchPresenter();
  }
}
