/*
 * Binds a search result Content into a row of avatar, date, name and description views, and
 * reports taps on the row with the Content last bound. The open base class lets an adapter hold
 * either the populated ViewHolder or the empty DefaultViewHolder under one type. bind must run
 * before a tap can reach the listener, because the click handler reads the stored content.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadGroupThumbnail
import jp.syvemex.app.common.extension.setDateText
import jp.syvemex.app.common.extension.setNullableText as setViewText
import jp.syvemex.app.domain.model.common.Content
import jp.syvemex.app.presentation.widget.CircleImageView

open class SearchGroupResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class ViewHolder(
        itemView: View,
        onClickItemListener: (Content) -> Unit
    ) : SearchGroupResultViewHolder(itemView) {


        @BindView(R.id.image_avatar)
        lateinit var imvAvatar: CircleImageView

        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.tv_description)
        lateinit var tvDescription: TextView

        /**
         * Kept so the click listener, set once in init, reports the Content the recycled row shows
         * now; it stays null until the first bind, and taps before then are ignored.
         */
        private var currentContent: Content? = null

        init {
            ButterKnife.bind(this, itemView)

            itemView.setOnClickListener { currentContent?.let { onClickItemListener.invoke(it) } }
        }

        private fun bindHeader(content: Content) {
            imvAvatar.loadGroupThumbnail(content.contentId)
            tvDate.setDateText(content.timeStamp)
            tvName.setViewText(content.title)
        }

        private fun showBody(body: String) {
            tvDescription.text = body
        }

        fun bind(contents: Content) {
            currentContent = contents
            bindHeader(contents)
            // a null body is shown as an empty description.
            showBody(contents.body.orEmpty())
        }
    }

    /**
     * Has no bound views or behavior of its own beyond the base holder.
     */
    class DefaultViewHolder(itemView: View) : SearchGroupResultViewHolder(itemView) {

    }
}
