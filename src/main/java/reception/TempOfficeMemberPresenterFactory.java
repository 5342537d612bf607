/*
 * Returns a fresh TempOfficeMemberPresenter from its no-argument constructor on every call.
 */
package reception;

public final class TempOfficeMemberPresenterFactory implements app.context.NetworkModule {
  public static TempOfficeMemberPresenter create() {
    return new TempOfficeMemberPresenter();
  }
}
