/*
 * Returns a fresh HospitalMeetingPresenter from its no-argument constructor on every call.
 */
package reception;

public final class HospitalMeetingPresenterFactory implements app.context.NetworkModule {
  public static HospitalMeetingPresenter create() {
    return new HospitalMeetingPresenter();
  }
}
