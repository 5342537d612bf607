/*
 * Each newInstance call builds a separate OutsideGroupPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class OutsideGroupPresenterFactory implements a_2 {
  public static OutsideGroupPresenter newInstance() {
    return new OutsideGroupPresenter();
  }
}
