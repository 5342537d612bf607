/*
 * Each newInstance call builds a separate NotificationListPresenter with its no-argument
 * constructor.
 */
package app.approve;

import e9.a_2;

public final class NotificationListPresenterFactory implements a_2 {
  public static NotificationListPresenter newInstance() {
    return new NotificationListPresenter();
  }
}
