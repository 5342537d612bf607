/*
 * Writes the InnerGroupPresenter into the SelectInnerGroupCalendarFragment's presenter field by
 * plain assignment, so the fragment and caller share one presenter object.
 */
package app.calendar.injector;

import app.calendar.presenter.InnerGroupPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectInnerGroupCalendarFragment;

public final class SelectInnerGroupCalendarFragmentInjector {
  public static void injectField(SelectInnerGroupCalendarFragment instance,
      InnerGroupPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
