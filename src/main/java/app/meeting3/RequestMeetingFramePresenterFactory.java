/*
 * Makes a new RequestMeetingFramePresenter on every newInstance call, with no arguments.
 */
package app.meeting3;

public final class RequestMeetingFramePresenterFactory implements e9.a_2 {
  public static app.meeting3.RequestMeetingFramePresenter newInstance() {
    return new app.meeting3.RequestMeetingFramePresenter();
  }
}
