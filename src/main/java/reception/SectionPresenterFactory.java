/*
 * Returns a fresh SectionPresenter from its no-argument constructor on every call.
 */
package reception;

public final class SectionPresenterFactory implements app.context.NetworkModule {
  public static SectionPresenter create() {
    return new SectionPresenter();
  }
}
