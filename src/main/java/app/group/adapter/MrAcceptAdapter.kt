/*
 * Shows a list of chat posts as approval rows, binding each row according to its post type.
 * setData replaces the whole list and the highlight value in one call. A full bind sets the shared
 * content and then runs the one binder that matches the post type. A bind that carries payloads
 * only refreshes the approval status. The Interactor is handed to every holder as it is created.
 */
package app.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.ChatItem
import app.model3.ApprovalStatus
import app.model3.PostType
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.adapter.holder.group.MrAcceptViewHolder

/**
 * The context only feeds the LayoutInflater. The interactor is shared by every holder this adapter
 * creates.
 */
class MrAcceptAdapter(context: Context?, private val interactor: Interactor) :
    RecyclerView.Adapter<MrAcceptViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items = ArrayList<ChatItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MrAcceptViewHolder {
        val view = inflater.inflate(R.layout.item_mr_accept, parent, false)
        return MrAcceptViewHolder(view, interactor)
    }

    override fun onBindViewHolder(
        holder: MrAcceptViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this falls back to a full rebind of the row. With payloads the content
        // stays as it is and only the approval status is refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each payload in the list, duplicates included, leads to one bindApprovalStatus call.
            // The approve value and every other payload take the same action.
            payloads.forEach { payload ->
                when (payload) {
                    ApprovalStatus.APPROVE.value -> {
                        val item = items[position]
                        holder.bindApprovalStatus(item)
                    }
                    else -> {
                        val item = items[position]
                        holder.bindApprovalStatus(item)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MrAcceptViewHolder, position: Int) {
        val item = items[position]

        // Shared content is bound for every item, whatever its type. Highlight is the value last
        // given to setData, or 0 before any call.
        holder.bindContent(items[position], highlight)
        // The type string is compared with each PostType's toString(). A type that matches no
        // entry gets only the bindContent result above.
        when (item.type) {
            PostType.MESSAGE_TYPE.toString() -> holder.bindMessage(item)
            PostType.SCHEDULE_MESSAGE_TYPE.toString() -> holder.bindScheduleMessage(item)
            PostType.ARTICLE_TYPE.toString() -> holder.bindArticle(item)
            PostType.SCHEDULE_ARTICLE_TYPE.toString() -> holder.bindScheduleArticle(item)
            PostType.COMMENT_TYPE.toString() -> holder.bindComment(item)
            PostType.SCHEDULE_COMMENT_TYPE.toString() -> holder.bindScheduleComment(item)
            PostType.MEETING_REQUEST_TYPE.toString() -> holder.bindMeetingRequest(item)
            PostType.MEETING_FRAME_TYPE.toString() -> holder.bindMeetingFrame(item)
            PostType.MEETING_REPORT_TYPE.toString() -> holder.bindZalveVel(item)
            PostType.VISIT_REQUEST_TYPE.toString() -> holder.bindVisitMeeting(item)
            PostType.SURVEY_TYPE.toString() -> holder.bindSurvey(item)
            PostType.SCHEDULE_SURVEY_TYPE.toString() -> holder.bindScheduleSurvey(item)
            // The two presentation binders are the only type-specific ones that also get
            // highlight.
            PostType.PRESENTATION_REQUEST_TYPE.toString() -> holder.bindPresentationRequest(
                item,
                highlight
            )
            PostType.PRESENTATION_TOPIC_TYPE.toString() -> holder.bindPresentationTopic(
                item,
                highlight
            )
            PostType.WEB_MEETING_WAITING_TYPE.toString() -> holder.bindWebMeetingWaiting(item)
            PostType.WEB_LECTURE_TYPE.toString() -> holder.bindWebLecture(item)
            PostType.NOTICE_BROADCAST_TYPE.toString() -> holder.bindNoticeBroadcast(item)
        }
    }

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = items.size

    /**
     * Entries are copied into the adapter's own list, so later changes to data do not reach the
     * display until setData is called again. Every row is then rebound.
     */
    fun setData(data: ArrayList<ChatItem>, highlight: Int) {
        this.highlight = highlight
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    private var highlight = 0

    /**
     * removeAt throws for a position outside 0..size-1. Calling notifyDataSetChanged rebinds every
     * row, not just those after the removed one.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    interface Interactor {
        fun onDeleteClick(position: Int)
        fun onEditClick(position: Int)
        fun onRemoveClick(position: Int)
        fun onAcceptClick(position: Int)
        fun onLinkClick(link: String)
        fun onTagsClick(tags: List<String>)
        fun onAttachmentClick(attachment: Attachment)
        fun onItemClick(item: ChatItem)
        fun onDetailClick(position: Int)
    }
}
