/*
 * Supplies a GroupDetailPresenter with seven collaborators, each assigned straight to the field of
 * the same name. The setters run in any order, accept null without complaint, and replace any
 * earlier value. PostCommentUseCase is the same type that PostArticlePresenterBinder stores under
 * saveDraftArticleContentUseCase.
 */
package app.approve;

import app.group.ArticleDetailLoader;
import app.group.ArticleListLoader;
import app.group.GroupArticleLoader2;
import app.group.GroupMemberUseCase;
import app.group.GroupStatusUseCase;
import app.group.PostCommentUseCase;
import app.group.SyncEngine;

public final class GroupDetailPresenterBinder {

  /**
   * A GroupArticleLoader2 is a different type from the ArticleListLoader set further down, and the
   * two fill separate fields.
   */
  public static void setGroupArticleLoader(GroupDetailPresenter instance, GroupArticleLoader2 groupArticleLoader) {
    instance.groupArticleLoader = groupArticleLoader;
  }

  public static void setArticleDetailLoader(GroupDetailPresenter instance, ArticleDetailLoader articleDetailLoader) {
    instance.articleDetailLoader = articleDetailLoader;
  }

  public static void setGroupMemberUseCase(GroupDetailPresenter instance, GroupMemberUseCase groupMemberUseCase) {
    instance.groupMemberUseCase = groupMemberUseCase;
  }

  public static void setGroupStatusUseCase(GroupDetailPresenter instance, GroupStatusUseCase groupStatusUseCase) {
    instance.groupStatusUseCase = groupStatusUseCase;
  }

  public static void setArticleListLoader(GroupDetailPresenter instance, ArticleListLoader articleListLoader) {
    instance.articleListLoader = articleListLoader;
  }

  public static void setSyncEngine(GroupDetailPresenter instance, SyncEngine syncEngine) {
    instance.syncEngine = syncEngine;
  }

  public static void setPostCommentUseCase(GroupDetailPresenter instance, PostCommentUseCase postCommentUseCase) {
    instance.postCommentUseCase = postCommentUseCase;
  }
}
