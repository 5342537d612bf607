/*
 * Makes a new MeetingRequestFromMrPresenter on each newInstance call, taking no arguments.
 */
package app.meeting3;

public final class MeetingRequestFromMrPresenterFactory implements e9.a_2 {
  public static app.meeting3.MeetingRequestFromMrPresenter newInstance() {
    return new app.meeting3.MeetingRequestFromMrPresenter();
  }
}
