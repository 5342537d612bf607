/*
 * Each newInstance call builds a separate UserHandlingPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class UserHandlingPresenterFactory implements a_2 {
  public static UserHandlingPresenter newInstance() {
    return new UserHandlingPresenter();
  }
}
