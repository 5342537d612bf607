/*
 * Returns a fresh OfficeMemberPresenter from its no-argument constructor on every call.
 */
package reception;

public final class OfficeMemberPresenterFactory implements app.context.NetworkModule {
  public static OfficeMemberPresenter create() {
    return new OfficeMemberPresenter();
  }
}
