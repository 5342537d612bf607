/*
 * Shows unseen articles using the GroupContentAdapter base, but with one row layout and holder for
 * every view type. Each bind draws the article with a target label from the ArticleInteractor,
 * then calls fetchContent for that item and position. Binding of recipient users is reduced to the
 * user list and count, and the comment preview and latest comment hooks draw nothing.
 */
package app.group.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.presentation.adapter.holder.group.ContentViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.ContentViewHolder.UnseenArticleVH

class UnseenArticleAdapter(context: Context?, contributorVisible: Boolean,
                           interactor: ArticleInteractor, currentUser: User,
                           listArticle: ArrayList<Contents>)
    : GroupContentAdapter(context, contributorVisible, interactor, currentUser, listArticle) {

    interface ArticleInteractor : GroupContentAdapter.Interactor {
        fun getTargetLabel(position: Int): String
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = layoutInflater.inflate(R.layout.item_unseen_article, parent, false)
        // The viewType is not checked, so every row, whatever its type, gets this layout and
        // holder.
        return UnseenArticleVH(context, v, currentUser, interactor)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is UnseenArticleVH) return

        val item = listContent[position]
        holder.bindUnseenArticle(item, contributorVisible, false,
                (interactor as ArticleInteractor).getTargetLabel(position), false, false)

        // Runs after the row is drawn, for every bound item, with the same position.
        fetchContent(item, position, false)
    }

    override fun bindToUsers(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listContent[position]
        (holder as ContentViewHolder).bindToUsers(item.toUsersDisplay, item.toUserCount, false)
    }

    override fun bindCommentPreview(holder: RecyclerView.ViewHolder, position: Int) {
        // do nothing
    }

    override fun bindLatestComment(holder: RecyclerView.ViewHolder, position: Int) {
        // do nothing
    }
}
