/*
 * Shows message search results as a two-section expandable list: section 0 holds rooms from
 * listBinder and section 1 holds users from listUser. Section numbers drive everything:
 * getChildViewType turns the section into view type 0 or 1, and createChildViewHolder uses that
 * type to pick the row layout. Row taps go through onChildClick, which maps the flat position back
 * to a section and an index in that section and passes it to the interactor. Section headers are
 * built twice: once as list rows through onCreateHeaderViewHolder and onBindHeaderTitle, and once
 * for the sticky header decoration through createViewHolder, isHeader and onBindHeaderViewHolder.
 */
package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ExpandableRecyclerAdapter
import app.chat.adapter.SectionHeaderHolder
import app.ui.holder.ClickableViewHolder
import app.widget.decoration.StickyHeaderDecoration
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.MessageRes
import jp.syvemex.app.domain.model.Room as ChatRoomSummary
import jp.syvemex.app.domain.model.Room as RoomRes
import jp.syvemex.app.presentation.adapter.holder.chat.SearchMessageHeaderViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.SearchMessageRoomChildViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.SearchMessageUserChildViewHolder

/**
 * Both lists are stored by reference, so changes the caller makes to them show up in the next
 * count and bind.
 */
class SearchMessageAdapter(
    private val context: Context?,
    private var listUser: ArrayList<MessageRes>,
    private var listBinder: ArrayList<ChatRoomSummary>,
    private var interactor: SearchMessageInteractor,
) : ExpandableRecyclerAdapter<SearchMessageHeaderViewHolder, ClickableViewHolder>(),
    StickyHeaderDecoration.Callbacks<SectionHeaderHolder> {

    /**
     * Built once and reused for list header and child rows, while the sticky header holder
     * inflates from the parent's context.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun bindChildViewHolder(
        childHolder: ClickableViewHolder,
        section: Int,
        relativePosition: Int,
        absolutePosition: Int,
    ) {
        // Holder types other than these two are left unbound, and relativePosition indexes
        // straight into the list for that holder's section.
        when (childHolder) {
            is SearchMessageRoomChildViewHolder -> {
                // ChatRoomSummary and RoomRes are imported as aliases of the same Room type, so
                // this cast cannot fail.
                childHolder.bind(listBinder[relativePosition] as RoomRes, relativePosition)
            }

            is SearchMessageUserChildViewHolder -> {
                // true for every user row except the last one
                childHolder.bind(
                    listUser[relativePosition],
                    relativePosition != listUser.lastIndex
                )
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): SearchMessageHeaderViewHolder {
        val view = inflater.inflate(R.layout.item_header_search_message, parent, false)
        return SearchMessageHeaderViewHolder(view)
    }


    /**
     * A missing expandedStates map or a missing entry counts as collapsed, and a section other
     * than 0 or 1 is left unbound.
     */
    override fun onBindHeaderViewHolder(
        holder: SectionHeaderHolder,
        flatPosition: Int,
    ) {
        val header = getSectionForPosition(flatPosition)
        val isExpanded = expandedStates?.get(header) ?: false
        when (header) {
            0 -> {
                holder.bindHeader(R.string.AP2009_LBL_2, isExpanded)
            }

            1 -> {
                holder.bindHeader(R.string.AP2009_LBL_3, isExpanded)
            }
        }
    }

    /**
     * When context is null no title is set, and every section other than 0 gets the user label.
     */
    override fun onBindHeaderTitle(
        sectionHolder: SearchMessageHeaderViewHolder,
        section: Int,
    ) {
        if (context != null) {
            if (section == 0) {
                sectionHolder.setTitle(context.resources.getString(R.string.AP2009_LBL_2))
            } else {
                sectionHolder.setTitle(context.resources.getString(R.string.AP2009_LBL_3))
            }
        }
    }

    companion object {}

    /**
     * -1 is RecyclerView.NO_POSITION and is ignored, while any section other than 0 is treated as
     * the user section.
     */
    fun onChildClick(flatPos: Int) {
        if (flatPos == -1) return
        val (section, relativePosition) = locate(flatPos)
        if (section == 0) {
            interactor.onRoomSelected(relativePosition)
        } else {
            interactor.onUserSelected(relativePosition)
        }
    }

    /**
     * Uses the same layout as the list's header rows, so the sticky header looks like the section
     * header it covers.
     */
    override fun createViewHolder(
        parent: RecyclerView,
        viewType: Int,
    ): SectionHeaderHolder {
        return SectionHeaderHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_header_search_message,
                    parent,
                    false
                )
        )
    }

    // 1001 is the view type of section header rows
    override fun isHeader(position: Int): Boolean = getItemViewType(position) == 1001

    /**
     * Always two sections, and an empty list just gives its section a count of 0.
     */
    override fun getSectionCount(): Int = 2

    override fun getCountForSection(section: Int): Int =
        if (section == 0) listBinder.size else listUser.size

    /**
     * These types must match the branches in createChildViewHolder: 0 is a room row and anything
     * else is a user row.
     */
    override fun getChildViewType(section: Int, relativePos: Int): Int {
        return when (section) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * Each holder's click callback sends its value to onChildClick, which reads it as a flat
     * adapter position.
     */
    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        return when (viewType) {
            0 -> {
                SearchMessageRoomChildViewHolder(
                    inflater.inflate(
                        R.layout.item_message_room_in_hospital,
                        parent,
                        false
                    )
                ) { onChildClick(it) }
            }

            else -> {
                SearchMessageUserChildViewHolder(
                    inflater.inflate(
                        R.layout.item_message_user_in_hospital,
                        parent,
                        false
                    )
                ) { onChildClick(it) }
            }
        }
    }

    /**
     * Both positions are indices into their own section, so onRoomSelected indexes listBinder and
     * onUserSelected indexes listUser.
     */
    interface SearchMessageInteractor {
        fun onRoomSelected(position: Int)

        fun onUserSelected(position: Int)
    }
}
