/*
 * Returns a new MeetingTimeSettingsPresenter each call via its no-argument constructor.
 */
package app.meeting3;

public final class MeetingTimeSettingsPresenterFactory implements e9.a_2 {
  public static app.meeting3.MeetingTimeSettingsPresenter newInstance() {
    return new app.meeting3.MeetingTimeSettingsPresenter();
  }
}
