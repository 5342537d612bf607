/*
 * Returns a fresh CreateMeetingsPresenter from its no-argument constructor on every call.
 */
package reception;

public final class CreateMeetingsPresenterFactory implements app.context.NetworkModule {
  public static CreateMeetingsPresenter create() {
    return new CreateMeetingsPresenter();
  }
}
