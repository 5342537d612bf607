/*
 * Extends GroupContentView with one call that shows an Article for editing, its Group, which may
 * be null, and a title.
 */
package app.view.group

import callback.GroupContentView
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.group.Article

interface ArticleEditView : GroupContentView {
    fun showArticleEdit(article: Article, group: Group?, title: String)
}
