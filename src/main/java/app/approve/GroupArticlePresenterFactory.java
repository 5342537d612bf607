/*
 * Each newInstance call builds a separate GroupArticlePresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class GroupArticlePresenterFactory implements a_2 {
  public static GroupArticlePresenter newInstance() {
    return new GroupArticlePresenter();
  }
}
