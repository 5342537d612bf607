/*
 * Each newInstance call builds a separate GroupRichTextPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class GroupRichTextPresenterFactory implements a_2 {
  public static GroupRichTextPresenter newInstance() {
    return new GroupRichTextPresenter();
  }
}
