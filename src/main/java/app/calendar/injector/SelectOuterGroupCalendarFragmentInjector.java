/*
 * Assigns the given OuterGroupPresenter to the SelectOuterGroupCalendarFragment's presenter field,
 * overwriting any earlier value, with no checks.
 */
package app.calendar.injector;

import app.calendar.presenter.OuterGroupPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectOuterGroupCalendarFragment;

public final class SelectOuterGroupCalendarFragmentInjector {
  public static void injectField(SelectOuterGroupCalendarFragment instance,
      OuterGroupPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
