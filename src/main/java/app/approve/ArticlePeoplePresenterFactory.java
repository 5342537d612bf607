/*
 * Each newInstance call builds a separate ArticlePeoplePresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class ArticlePeoplePresenterFactory implements a_2 {
  public static ArticlePeoplePresenter newInstance() {
    return new ArticlePeoplePresenter();
  }
}
