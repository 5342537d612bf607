/*
 * Gives a GroupRichTextPresenter its ContentHtmlUseCase through the groupRichTextUseCase field,
 * with no null check.
 */
package app.approve;

import app.group.ContentHtmlUseCase;

public final class GroupRichTextPresenterBinder {

  public static void setContentHtmlUseCase(GroupRichTextPresenter instance, ContentHtmlUseCase contentHtmlUseCase) {
    instance.groupRichTextUseCase = contentHtmlUseCase;
  }
}
