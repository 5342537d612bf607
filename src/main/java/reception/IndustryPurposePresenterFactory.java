/*
 * Returns a fresh IndustryPurposePresenter from its no-argument constructor on every call.
 */
package reception;

public final class IndustryPurposePresenterFactory implements app.context.NetworkModule {
  public static IndustryPurposePresenter create() {
    return new IndustryPurposePresenter();
  }
}
