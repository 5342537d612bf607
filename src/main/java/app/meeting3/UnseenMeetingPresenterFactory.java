/*
 * Returns a new UnseenMeetingPresenter per call via its no-argument constructor.
 */
package app.meeting3;

public final class UnseenMeetingPresenterFactory implements e9.a_2 {
  public static app.meeting3.UnseenMeetingPresenter newInstance() {
    return new app.meeting3.UnseenMeetingPresenter();
  }
}
