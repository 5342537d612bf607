/*
 * Assigns four collaborators to fields of an ArticlePeoplePresenter. Each setter writes one field
 * with no null check, and a repeated call overwrites the earlier value.
 */
package app.approve;

import app.group.ArticleVoterLoader;
import app.group.ArticleSeenMembersUseCase;
import app.group.CommentUserIdUseCase;
import app.group.GroupUserRepository;

public final class ArticlePeoplePresenterBinder {

  /**
   * The setter and the field are named for confirmed people, but the value stored is an
   * ArticleVoterLoader.
   */
  public static void setArticlePeopleConfirmedUseCase(ArticlePeoplePresenter instance,
      ArticleVoterLoader articlePeopleConfirmedUseCase) {
    instance.getArticlePeopleConfirmedUseCase = articlePeopleConfirmedUseCase;
  }

  public static void setArticleSeenMembersUseCase(ArticlePeoplePresenter instance,
      ArticleSeenMembersUseCase articleSeenMembersUseCase) {
    instance.getArticlePeopleSeenUseCase = articleSeenMembersUseCase;
  }

  public static void setCommentUserIdUseCase(ArticlePeoplePresenter instance,
      CommentUserIdUseCase commentUserIdUseCase) {
    instance.getCommentPeopleConfirmedUse = commentUserIdUseCase;
  }

  /**
   * NotificationListPresenterBinder and PostArticlePresenterBinder inject this same
   * GroupUserRepository type, under the field name getFirUserInfoUseCase.
   */
  public static void setGroupUserRepository(ArticlePeoplePresenter instance,
      GroupUserRepository groupUserRepository) {
    instance.getFirInfoUserUseCase = groupUserRepository;
  }
}
