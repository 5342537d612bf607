/*
 * Returns a fresh MeetingListPresenter from its no-argument constructor on every call.
 */
package reception;

public final class MeetingListPresenterFactory implements app.context.NetworkModule {
  public static MeetingListPresenter create() {
    return new MeetingListPresenter();
  }
}
