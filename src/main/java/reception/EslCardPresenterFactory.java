/*
 * Returns a fresh EslCardPresenter from its no-argument constructor on every call.
 */
package reception;

public final class EslCardPresenterFactory implements app.context.NetworkModule {
  public static EslCardPresenter create() {
    return new EslCardPresenter();
  }
}
