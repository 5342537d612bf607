/*
 * Assigns the given template presenter to the edit-template fragment's templatePresenter field.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.TemplatePresenter;

public final class EditTemplateFragmentInjector {
  public static void injectPresenter(EditTemplateFragment target,
      TemplatePresenter presenter) {
    target.templatePresenter = presenter;
  }
}
