/*
 * Makes a new SearchConditionPresenter on each call with no arguments.
 */
package app.meeting3;

public final class SearchConditionPresenterFactory implements e9.a_2 {
  public static app.meeting3.SearchConditionPresenter newInstance() {
    return new app.meeting3.SearchConditionPresenter();
  }
}
