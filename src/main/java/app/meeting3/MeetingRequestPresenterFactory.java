/*
 * Creates a new MeetingRequestPresenter per call, passing the given Android Context to its
 * constructor.
 */
package app.meeting3;

public final class MeetingRequestPresenterFactory implements e9.a_2 {
  public static app.meeting3.MeetingRequestPresenter newInstance(android.content.Context context) {
    return new app.meeting3.MeetingRequestPresenter(context);
  }
}
