/*
 * Two static setters for an existing ReportLaterFragment. setPresenter stores a ZalveVelPresenter
 * in presenter, and setNavigator stores a TemplatePresenter in templatePresenter; each overwrites
 * the field's previous value.
 */
package app.fragment.injection;

import zalvevel.ZalveVelPresenter;

import jp.syvemex.app.presentation.fragment.meeting.ReportLaterFragment;

import app.group.contents.TemplatePresenter;

public final class ReportLaterInjector {

  public static void setPresenter(final ReportLaterFragment instance,
      final ZalveVelPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setNavigator(final ReportLaterFragment instance,
      final TemplatePresenter templatePresenter) {
    instance.templatePresenter = templatePresenter;
  }
}
