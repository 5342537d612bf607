/*
 * Each newInstance call builds a separate GroupListenPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class GroupListenPresenterFactory implements a_2 {
  public static GroupListenPresenter newInstance() {
    return new GroupListenPresenter();
  }
}
