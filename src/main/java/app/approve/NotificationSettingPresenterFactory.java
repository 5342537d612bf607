/*
 * Each newInstance call builds a separate NotificationSettingPresenter with its no-argument
 * constructor.
 */
package app.approve;

import e9.a_2;

public final class NotificationSettingPresenterFactory implements a_2 {
  public static NotificationSettingPresenter newInstance() {
    return new NotificationSettingPresenter();
  }
}
