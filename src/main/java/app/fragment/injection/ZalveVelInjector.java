package app.fragment.injection;

import jp.syvemex.app.presentation.fragment.meeting.ZalveVelFragment;

import zalvevel.ZalveVelPresenter2;

import app.group.contents.TemplatePresenter;

/**
 * Field setters for ZalveVelFragment. The fragment must exist before these run, and they
 * overwrite any value already set.
 */
public final class ZalveVelInjector {

  public static void setReportPresenter(final ZalveVelFragment instance,
      final ZalveVelPresenter2 presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes templatePresenter, not a navigator field.
   */
  public static void setReportNavigator(final ZalveVelFragment instance,
      final TemplatePresenter templatePresenter) {
    instance.templatePresenter = templatePresenter;
  }
}
