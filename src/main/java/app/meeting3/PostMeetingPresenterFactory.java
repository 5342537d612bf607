/*
 * Builds a new PostMeetingPresenter on each call via its no-argument constructor.
 */
package app.meeting3;

public final class PostMeetingPresenterFactory implements e9.a_2 {
  public static app.meeting3.PostMeetingPresenter newInstance() {
    return new app.meeting3.PostMeetingPresenter();
  }
}
