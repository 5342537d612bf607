/*
 * Each newInstance call builds a separate GroupMembersPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class GroupMembersPresenterFactory implements a_2 {
  public static GroupMembersPresenter newInstance() {
    return new GroupMembersPresenter();
  }
}
