/*
 * Assigns the EventDetailPresenter argument to the EventDetailFragment's presenter field, so
 * fragment and caller share that one presenter object.
 */
package app.calendar.injector;

import app.calendar.presenter.EventDetailPresenter;

import jp.syvemex.app.presentation.fragment.calendar.EventDetailFragment;

public final class EventDetailFragmentInjector {
  public static void injectField(EventDetailFragment instance, EventDetailPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
