/*
 * Returns a new MeetingDetailPresenter each call via its no-argument constructor.
 */
package app.meeting3;

public final class MeetingDetailPresenterFactory implements e9.a_2 {
  public static app.meeting3.MeetingDetailPresenter newInstance() {
    return new app.meeting3.MeetingDetailPresenter();
  }
}
