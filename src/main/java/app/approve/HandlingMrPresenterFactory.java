/*
 * Each newInstance call builds a separate HandlingMrPresenter with its no-argument constructor.
 */
package app.approve;

import e9.a_2;

public final class HandlingMrPresenterFactory implements a_2 {
  public static HandlingMrPresenter newInstance() {
    return new HandlingMrPresenter();
  }
}
