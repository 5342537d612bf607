/*
 * Returns a fresh PrefectureListPresenter per call with no arguments.
 */
package app.meeting3;

public final class PrefectureListPresenterFactory implements e9.a_2 {
  public static app.meeting3.PrefectureListPresenter newInstance() {
    return new app.meeting3.PrefectureListPresenter();
  }
}
