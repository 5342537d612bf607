/*
 * Lists unseen articles in BaseGroupArticleFragment's recycler, through an UnseenArticleAdapter
 * fed by the presenter's contents list. In onCreate the presenter is attached, restores its state
 * from the host's extras and loads groups. Taps come back through ArticleEditView.showArticleEdit,
 * which starts the detail screen.
 */
package jp.syvemex.app.presentation.fragment.group

import android.os.Bundle
import android.view.View
import app.approve.GroupArticlePresenter
import app.di.FragmentNavigator
import app.group.adapter.UnseenArticleAdapter
import app.util.AppEnvironment
import app.view.group.ArticleEditView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.presentation.activity.group.GroupArticleDetailActivity
import jp.syvemex.app.presentation.fragment.BaseGroupArticleFragment

/**
 * The unseen articles of several groups (GroupUnseenArticleListActivity); a tap opens an article's
 * detail at its first unseen comment.
 */
class GroupUnseenArticleListFragment : BaseGroupArticleFragment<GroupArticlePresenter, ArticleEditView>(), ArticleEditView {

    override lateinit var presenter: GroupArticlePresenter

    override val toolbarTitle: String
        get() = getString(R.string.p4e_unseen_articles_title)

    override val layoutResId: Int
        get() = R.layout.fragment_group_unseen_article_list

    override fun inject(navigator: FragmentNavigator) {
        navigator.showGroupUnseenArticleList(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // State is restored before loadGroups, so the load runs with what the extras gave.
        presenter.restoreState(activity?.intent?.extras)
        presenter.loadGroups()
    }

    override fun setupRecyclerView(view: View) {
        super.setupRecyclerView(view)
        // This is skipped when the layout has no list. With nobody logged in, the adapter gets a
        // blank User().
        rvContent?.let { recyclerView ->
            adapter = UnseenArticleAdapter(
                recyclerView.context,
                presenter.isInsideOrOfficialGroup(),
                presenter,
                AppEnvironment.application.getLoginUser() ?: User(),
                presenter.contentsList)
            recyclerView.adapter = adapter
        }
    }

    /** Opens the article; [title] is the key of its first unseen comment, empty when none. */
    override fun showArticleEdit(article: Article, group: Group?, title: String) {
        // An article without an id opens nothing, and an empty key goes out as null.
        startActivity(GroupArticleDetailActivity.newIntent(
            context, group?.id, article.id ?: return, title.ifEmpty { null }, group?.type,
            group?.medicalOfficeName, group?.pharmacyOfficeName, group?.pharmacyOfficeId))
    }

    override fun showTitle(title: String) {
        headerBar?.setupTitle(title)
    }

    // This list has no unseen-article mark or meeting count.
    override fun showCount(count: Int) {}

    /**
     * Likes have no display on this list either.
     */
    override fun showLiked(isLiked: Boolean) {}
}
