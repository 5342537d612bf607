/*
 * Each newInstance call builds a separate GroupMemberPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class GroupMemberPresenterFactory implements a_2 {
  public static GroupMemberPresenter newInstance() {
    return new GroupMemberPresenter();
  }
}
