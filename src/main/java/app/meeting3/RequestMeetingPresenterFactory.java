/*
 * Returns a new RequestMeetingPresenter from each newInstance call, without arguments.
 */
package app.meeting3;

public final class RequestMeetingPresenterFactory implements e9.a_2 {
  public static app.meeting3.RequestMeetingPresenter newInstance() {
    return new app.meeting3.RequestMeetingPresenter();
  }
}
