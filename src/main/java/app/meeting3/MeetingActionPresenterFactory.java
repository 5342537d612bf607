/*
 * Builds a new MeetingActionPresenter on each call with no arguments.
 */
package app.meeting3;

public final class MeetingActionPresenterFactory implements e9.a_2 {
  public static app.meeting3.MeetingActionPresenter newInstance() {
    return new app.meeting3.MeetingActionPresenter();
  }
}
