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
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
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
        presenter.restoreState(activity?.intent?.extras)
        presenter.loadGroups()
        presenter.resubscribeArticles()
    }

    override fun setupRecyclerView(view: View) {
        super.setupRecyclerView(view)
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
        startActivity(GroupArticleDetailActivity.newIntent(
            context, group?.id, article.id ?: return, title.ifEmpty { null }, group?.type,
            group?.medicalOfficeName, group?.pharmacyOfficeName, group?.pharmacyOfficeId))
    }

    override fun goToGroupHome() {
        activity?.finish()
    }

    override fun showAttachmentDetail(file: Attachment) = showAttachment(file)

    override fun showAttachmentList(file: Attachment, fileList: ArrayList<Attachment>, tag: String) =
        showSets(file, fileList, tag)

    override fun showAttachmentPreview(files: ArrayList<Attachment>, file: Attachment, tag: String) =
        showShareDialog(files, file, tag)

    override fun showContentUpdated(contents: Contents, position: Int) {
        adapter?.updateItem(contents, position, null)
    }

    override fun showMessage(msg: String) = showToastMessage(msg)

    override fun showTitle(title: String) {
        headerBar?.setupTitle(title)
    }

    override fun showUser(user: User) = showContributorProfile(user)

    /** Opens the article's detail, where its seen list is one tap away. */
    override fun showItemState(position: Int, isArticle: Boolean) = presenter.onClickItem(position)

    // This list has no unseen-article mark, meeting count or leader badge.
    override fun showCount(count: Int) {}

    override fun showLeadStatus(leaderStatus: Int) {}

    override fun showLiked(isLiked: Boolean) {}
}
