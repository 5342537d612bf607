/*
 * Each newInstance call builds a separate CurrentUserPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class CurrentUserPresenterFactory implements a_2 {
  public static CurrentUserPresenter newInstance() {
    return new CurrentUserPresenter();
  }
}
