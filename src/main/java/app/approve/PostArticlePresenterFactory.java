/*
 * Each newInstance call builds a separate PostArticlePresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class PostArticlePresenterFactory implements a_2 {
  public static PostArticlePresenter newInstance() {
    return new PostArticlePresenter();
  }
}
