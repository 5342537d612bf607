/*
 * Injects eight collaborators into an ArticleDetailPresenter, one static setter per field, each
 * assigning the field directly. The setters are independent, so they can run in any order. None
 * checks its argument, so a null is stored unchanged, and calling a setter twice keeps only the
 * last value. Direct assignment needs every target field to be visible from this package.
 */
package app.approve;

import app.group.ArticleDetailLoader;
import app.group.ContentHtmlUseCase;
import app.group.ContentsSender;
import app.group.GroupMemberUseCase;
import app.group.GroupStatusUseCase;
import app.group.RecentDraftCommentContentUseCase;
import app.group.SyncEngine;
import app.group.TempCommentUseCase;

public final class ArticleDetailPresenterBinder {

  /**
   * GroupDetailPresenterBinder writes the same ArticleDetailLoader type into a field of the same
   * name, as it does for GroupMemberUseCase, GroupStatusUseCase and SyncEngine.
   */
  public static void setArticleDetailLoader(ArticleDetailPresenter instance, ArticleDetailLoader articleDetailLoader) {
    instance.articleDetailLoader = articleDetailLoader;
  }

  public static void setGroupMemberUseCase(ArticleDetailPresenter instance, GroupMemberUseCase groupMemberUseCase) {
    instance.groupMemberUseCase = groupMemberUseCase;
  }

  public static void setRecentDraftCommentContentUseCase(ArticleDetailPresenter instance,
      RecentDraftCommentContentUseCase recentDraftCommentContentUseCase) {
    instance.recentDraftCommentContentUseCase = recentDraftCommentContentUseCase;
  }

  public static void setContentHtmlUseCase(ArticleDetailPresenter instance, ContentHtmlUseCase contentHtmlUseCase) {
    instance.contentHtmlUseCase = contentHtmlUseCase;
  }

  public static void setGroupStatusUseCase(ArticleDetailPresenter instance, GroupStatusUseCase groupStatusUseCase) {
    instance.groupStatusUseCase = groupStatusUseCase;
  }

  public static void setContentsSender(ArticleDetailPresenter instance, ContentsSender contentsSender) {
    instance.contentsSender = contentsSender;
  }

  public static void setSyncEngine(ArticleDetailPresenter instance,
      SyncEngine syncEngine) {
    instance.syncEngine = syncEngine;
  }

  public static void setTempCommentUseCase(ArticleDetailPresenter instance, TempCommentUseCase tempCommentUseCase) {
    instance.tempCommentUseCase = tempCommentUseCase;
  }
}
