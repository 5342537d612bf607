/*
 * Each newInstance call builds a separate SortedGroupUserList with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class SortedGroupUserListFactory implements a_2 {
  public static SortedGroupUserList newInstance() {
    return new SortedGroupUserList();
  }
}
