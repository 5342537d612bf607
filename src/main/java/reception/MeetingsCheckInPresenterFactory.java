/*
 * Returns a fresh MeetingsCheckInPresenter from its no-argument constructor on every call.
 */
package reception;

public final class MeetingsCheckInPresenterFactory implements app.context.NetworkModule {
  public static MeetingsCheckInPresenter create() {
    return new MeetingsCheckInPresenter();
  }
}
