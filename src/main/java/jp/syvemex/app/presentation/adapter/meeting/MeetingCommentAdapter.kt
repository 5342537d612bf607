/*
 * Shows one comment from a meeting's comment list in a RecyclerView. setComments sorts the
 * incoming list, copies it into the adapter's own list and redraws everything. getItemCount caps
 * the visible count at one, so only position 0, the first item after sorting, is ever bound. Each
 * row shows a title chosen by the author's attendee type, plus the comment text.
 */
package jp.syvemex.app.presentation.adapter.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import app.meeting4.CommentEntity

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setTextValue

import app.meeting.model.AttendeeType

class MeetingCommentAdapter : RecyclerView.Adapter<MeetingCommentAdapter.ViewHolder>() {

    /**
     * The adapter's own list; its contents are replaced on every setComments call.
     */
    private var items: ArrayList<CommentEntity> = ArrayList()

    fun setComments(comments: ArrayList<CommentEntity>?) {
        // Newest comment first
        if (null != comments && comments.size > 1) {
            // Sorts the caller's list in place, not a copy. Lists of size 0 or 1 are already in
            // order, so the sort is skipped.
            comments.sortWith(compareByDescending<CommentEntity> { it.created })
        }
        this.items.clear()
        // A null argument empties the adapter, so the row disappears.
        this.items.addAll(comments ?: emptyList())
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fragment_request_meeting_comment, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only 1 item is displayed at a time,
     * so [RecyclerView.Adapter.getItemCount] is overridden like this.
     */
    override fun getItemCount(): Int {
        // For example, with three comments sorted newest first, the count is 1 and only the newest
        // is shown.
        return if (items.size > 1) {
            1
        } else {
            items.size
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.tv_comment_mr_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.tv_comment_mr_content)
        lateinit var tvContent: TextView

        init {
            // Binds the @BindView fields once per holder, before bind can use them.
            ButterKnife.bind(this, itemView)
        }


        fun bind(comment: CommentEntity) {
            // Any type other than MEDIATOR or MR gets the same title as STAFF.
            tvTitle.text = when (comment.userType) {
                AttendeeType.STAFF -> itemView.resources.getString(R.string.AP1019_COMMENT_DR)
                AttendeeType.MEDIATOR -> itemView.resources.getString(R.string.AP1019_COMMENT_MD)
                AttendeeType.MR -> itemView.resources.getString(R.string.AP1019_COMMENT_MR)
                else -> itemView.resources.getString(R.string.AP1019_COMMENT_DR)
            }
            tvContent.setTextValue(comment.comment)
        }

    }


}
