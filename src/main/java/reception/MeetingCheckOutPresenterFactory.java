/*
 * Each create call returns a newly constructed MeetingCheckOutPresenter.
 */
package reception;

public final class MeetingCheckOutPresenterFactory implements app.context.NetworkModule {
  public static MeetingCheckOutPresenter create() {
    return new MeetingCheckOutPresenter();
  }
}
