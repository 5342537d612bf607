/*
 * Shows search results in two expandable sections. Section 0 lists group rooms; section 1 lists
 * contributors, optionally followed by a loading row. The base ExpandableRecyclerAdapter asks this
 * class for section counts, child counts, child types and bound holders by section and child
 * index. Section headers are drawn in two ways: as normal rows through the group holder methods,
 * and as a sticky header through the StickyHeaderDecoration callbacks, which look up the section
 * and its expanded state from a flat position. Both lists are the caller's own objects, changed in
 * place by the add and replace methods.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ExpandableRecyclerAdapter
import app.office.view.ExpandableHeaderViewHolder
import app.office.view.GroupMemberViewHolder
import app.ui.holder.ClickableViewHolder
import app.widget.decoration.StickyHeaderDecoration
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.GroupRoom
import jp.syvemex.app.domain.model.common.UserAggregateRes
import jp.syvemex.app.presentation.adapter.holder.group.ContributorSearchViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.GroupSearchHeaderViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.GroupSearchViewHolder

class GroupSearchAdapter(listGroup: ArrayList<GroupRoom>,
                         listContributor: ArrayList<UserAggregateRes>,
                         private val interactor: Interactor)
    : ExpandableRecyclerAdapter<GroupSearchHeaderViewHolder,
        ClickableViewHolder>(), StickyHeaderDecoration.Callbacks<ExpandableHeaderViewHolder> {

    /**
     * Clicks are reported by section and child index, not by flat position.
     */
    interface Interactor {
        fun onClickItem(groupPosition: Int, childPosition: Int)
    }

    companion object {
        const val ITEM_VIEW_TYPE_GROUP_ROOM = 0
        const val ITEM_VIEW_TYPE_CONTRIBUTOR = 1
        const val ITEM_VIEW_TYPE_FOOTER = 2
    }

    /**
     * Both lists are kept as given, not copied, so changes here show up in the caller's lists.
     */
    private val groups = listGroup
    private val contributors = listContributor
    private var footerShown = false

    override fun onCreateGroupViewHolder(parent: ViewGroup): GroupSearchHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_search_header, parent,
                false)
        return GroupSearchHeaderViewHolder(view)
    }

    override fun onBindGroupViewHolder(sectionHolder: GroupSearchHeaderViewHolder,
                                       position: Int) {
        // getGroupCount is fixed at 2, so only these two positions occur, each with its own label.
        when (position) {
            0 -> sectionHolder.setHeaderText(R.string.AP3012_LBL_2)
            1 -> sectionHolder.setHeaderText(R.string.AP3012_LBL_3)
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int):
            ClickableViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_GROUP_ROOM -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_child_group_post, parent, false)
                GroupSearchViewHolder(view, interactor::onClickItem)
            }

            ITEM_VIEW_TYPE_CONTRIBUTOR -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_child_user_group, parent, false)
                ContributorSearchViewHolder(view, interactor::onClickItem)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.listitem_loading, parent, false)
                GroupMemberViewHolder(view)
            }
        }
    }

    /**
     * Builds the sticky header holder that the decoration draws over the list. It uses the same
     * layout as the section rows.
     */
    override fun createViewHolder(parent: RecyclerView,
                                  position: Int): ExpandableHeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_group_search_header, parent, false)
        return ExpandableHeaderViewHolder(view)
    }

    override fun bind(header: ExpandableHeaderViewHolder, position: Int) {
        val groupIndex = getSectionForPosition(position)
        // A null expandedStates or a missing entry is read as collapsed.
        val isExpanded = expandedStates?.get(groupIndex) ?: false
        when (groupIndex) {
            0 -> header.bindData(R.string.AP3012_LBL_2, isExpanded)
            1 -> header.bindData(R.string.AP3012_LBL_3, isExpanded)
        }
    }

    /**
     * The sticky header decoration calls this. A position counts as a header by its view type
     * alone.
     */
    override fun isHeader(position: Int) =
            getItemViewType(position) == 1001

    override fun getGroupCount() = 2

    /**
     * Section 1 counts one extra child for the footer: 3 contributors with the footer shown give 4
     * children.
     */
    override fun getChildCount(groupPosition: Int) =
            if (groupPosition == 0) groups.size
            else contributors.size + (if (footerShown) 1 else 0)

    /**
     * In section 1 the child at index contributors.size is the footer, for example index 3 when
     * there are 3 contributors. Section 0 never has a footer.
     */
    override fun getChildType(groupPosition: Int, childPosition: Int) =
            if (groupPosition == 0) ITEM_VIEW_TYPE_GROUP_ROOM
            else if (childPosition == contributors.size) ITEM_VIEW_TYPE_FOOTER
            else ITEM_VIEW_TYPE_CONTRIBUTOR

    override fun onBindChildViewHolder(childHolder: ClickableViewHolder, groupPosition: Int,
                                       childPosition: Int, flatPosition: Int) {
        // The loading holder matches neither branch and is left unbound. The last row of each
        // section is drawn without a divider.
        when (childHolder) {
            is GroupSearchViewHolder -> {
                val group = groups[childPosition]
                val hasDivider = childPosition != groups.lastIndex
                childHolder.bindGroup(group, hasDivider)
            }

            is ContributorSearchViewHolder -> {
                val userAggregate = contributors[childPosition]
                val hasDivider = childPosition != contributors.lastIndex
                childHolder.bindUser(userAggregate, hasDivider)
            }
        }
    }

    fun addContributors(listContributor: List<UserAggregateRes>) {
        // Only the new batch is sorted, by accountLock with null values first, and then appended.
        // Earlier rows keep their place, so the whole list is not re-sorted.
        contributors.addAll(listContributor.sortedBy { it.user?.accountLock })
        notifyDataSetChanged()
    }

    fun replaceAll(listGroup: List<GroupRoom>, listContributor: List<UserAggregateRes>) {
        // Both lists are emptied before refilling, so the result holds only the given items.
        // Contributors are sorted the same way as in addContributors.
        groups.clear()
        contributors.clear()
        groups.addAll(listGroup)
        contributors.addAll(listContributor.sortedBy { it.user?.accountLock })
        notifyDataSetChanged()
    }

    fun setFooterVisible(visible: Boolean) {
        footerShown = visible
        // The footer is the last child of the contributor section; nothing is notified while that
        // section is collapsed.
        if (footerShown) notifyChildItemInserted(1, contributors.size)
        else notifyChildItemRemoved(1, contributors.size)
    }
}
