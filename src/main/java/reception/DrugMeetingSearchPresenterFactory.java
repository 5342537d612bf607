/*
 * Returns a fresh DrugMeetingSearchPresenter from its no-argument constructor on every call.
 */
package reception;

public final class DrugMeetingSearchPresenterFactory implements app.context.NetworkModule {
  public static DrugMeetingSearchPresenter create() {
    return new DrugMeetingSearchPresenter();
  }
}
