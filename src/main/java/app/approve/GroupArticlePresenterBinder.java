/*
 * Sets the two loaders of a GroupArticlePresenter: an UnseenArticleLoader goes into
 * getUnseenArticleGroupUseCase and an ArticleEntityLoader into listenUnseenContentUseCase. Neither
 * is checked, and both can be overwritten.
 */
package app.approve;

import app.group.ArticleEntityLoader;
import app.group.UnseenArticleLoader;

public final class GroupArticlePresenterBinder {

  public static void setUnseenArticleLoader(GroupArticlePresenter instance,
      UnseenArticleLoader unseenArticleLoader) {
    instance.getUnseenArticleGroupUseCase = unseenArticleLoader;
  }

  public static void setArticleEntityLoader(GroupArticlePresenter instance,
      ArticleEntityLoader articleEntityLoader) {
    instance.listenUnseenContentUseCase = articleEntityLoader;
  }
}
