/*
 * Sets EditEventFragment's presenter field to the given EventEditPresenter, keeping the caller's
 * reference rather than a copy.
 */
package app.calendar.injector;

import app.calendar.presenter.EventEditPresenter;

import jp.syvemex.app.presentation.fragment.calendar.EditEventFragment;

public final class EditEventFragmentInjector {
  public static void injectField(EditEventFragment instance, EventEditPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
