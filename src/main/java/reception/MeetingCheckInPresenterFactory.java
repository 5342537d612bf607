/*
 * Each create call returns a newly constructed MeetingCheckInPresenter.
 */
package reception;

public final class MeetingCheckInPresenterFactory implements app.context.NetworkModule {
  public static MeetingCheckInPresenter create() {
    return new MeetingCheckInPresenter();
  }
}
