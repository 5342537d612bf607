/*
 * Each newInstance call builds a separate ArticleDetailPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class ArticleDetailPresenterFactory implements a_2 {
  public static ArticleDetailPresenter newInstance() {
    return new ArticleDetailPresenter();
  }
}
