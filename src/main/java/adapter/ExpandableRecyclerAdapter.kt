/*
 * Maps a flat list of RecyclerView rows onto sections by walking the sections from 0, adding one
 * header row plus the shown children of each. getItemCount, locate and getSectionPosition each
 * redo this walk on every call, so they follow the current counts and expanded states. The
 * expanded states live in one map. Reading a state fills that map with the default, and
 * setSectionExpanded changes it before notifying RecyclerView of the inserted or removed child
 * rows. Creating a holder wires header taps to toggleSection and child taps to the holder's
 * onBindItem. Binding runs through header and child chains of open hooks.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ClickableViewHolder
import app.ui.holder.SelectableViewHolder

/**
 * A RecyclerView adapter over sections, each a header row (view type [TYPE_SECTION], 1001)
 * followed by its child rows while the section is expanded. A tap on a header
 * (SelectableViewHolder) toggles its section; a tap on a child (ClickableViewHolder) reaches the
 * child holder's onBindItem(section, child). The subclasses of the first commit name the same
 * hooks in several ways (section or group, create or onCreate, ...): each name is an open member
 * here that hands on to the next, so a subclass overrides whichever name it uses.
 */
abstract class ExpandableRecyclerAdapter<SH : RecyclerView.ViewHolder, CH : RecyclerView.ViewHolder>(
    private val expandedByDefault: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Expanded state by section; a section gets [expandedByDefault] when it is first shown. */
    protected var expandedStates: HashMap<Int, Boolean>? = HashMap()

    /**
     * Both accessors hand out the expandedStates map object itself, so a change made through them
     * sends no notify call.
     */
    val expandedSectionGroups: HashMap<Int, Boolean>?
        get() = expandedStates

    fun getSelectedStates(): HashMap<Int, Boolean>? = expandedStates

    // region counts and types (override one name of each)

    open fun getSectionCount(): Int = getGroupCount()

    /**
     * With neither count name overridden there are no sections, so getItemCount is 0.
     */
    open fun getGroupCount(): Int = 0

    open fun getChildCount(section: Int): Int = getGroupChildCount(section)

    /**
     * Overriding a name higher in the chain bypasses the ones below it. A subclass that overrides
     * getCountForSection is never asked for getSectionItemCount.
     */
    open fun getGroupChildCount(section: Int): Int = getCountForSection(section)

    open fun getCountForSection(section: Int): Int = getSectionItemCount(section)

    open fun getSectionItemCount(section: Int): Int = 0

    open fun getChildViewType(section: Int, child: Int): Int = getChildType(section, child)

    open fun getChildType(section: Int, child: Int): Int = getChildItemViewType(section, child)

    open fun getChildItemViewType(section: Int, child: Int): Int = getItemViewType(section, child)

    /**
     * This two-argument overload ends the child type chain with 0. It is separate from
     * RecyclerView's getItemViewType(position), which is overridden further down.
     */
    open fun getItemViewType(section: Int, child: Int): Int = 0

    open fun getChildTypeCount(): Int = 1

    // endregion

    // region holders (override one name of each)

    open fun onCreateSectionViewHolder(parent: ViewGroup): SH = onCreateGroupViewHolder(parent)

    open fun onCreateGroupViewHolder(parent: ViewGroup): SH = onCreateHeaderViewHolder(parent)

    open fun onCreateHeaderViewHolder(parent: ViewGroup): SH = createHeaderViewHolder(parent)

    open fun createHeaderViewHolder(parent: ViewGroup): SH = createSectionViewHolder(parent)

    open fun createSectionViewHolder(parent: ViewGroup): SH = createSectionHeaderViewHolder(parent)

    /**
     * The header creation chain ends in this exception, so a subclass that overrides none of its
     * six names fails on the first header row.
     */
    open fun createSectionHeaderViewHolder(parent: ViewGroup): SH =
        throw IllegalStateException("${javaClass.name} makes no section holder")

    open fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): CH = createChildViewHolder(parent, viewType)

    /**
     * The same holds for child rows: one of the two child creation names must be overridden.
     */
    open fun createChildViewHolder(parent: ViewGroup, viewType: Int): CH =
        throw IllegalStateException("${javaClass.name} makes no child holder")

    open fun onBindSectionViewHolder(sectionHolder: SH, section: Int) = onBindGroupViewHolder(sectionHolder, section)

    open fun onBindGroupViewHolder(sectionHolder: SH, section: Int) = onBindHeaderTitle(sectionHolder, section)

    open fun onBindHeaderTitle(sectionHolder: SH, section: Int) = bindSectionHeader(sectionHolder, section)

    open fun bindSectionHeader(sectionHolder: SH, section: Int) = bindSection(sectionHolder, section)

    open fun bindSection(sectionHolder: SH, section: Int) = bindSectionViewHolder(sectionHolder, section)

    open fun bindSectionViewHolder(sectionHolder: SH, section: Int) = bindSectionHolder(sectionHolder, section)

    open fun bindSectionHolder(sectionHolder: SH, section: Int) {}

    /** Binds child [child] of [section]; [viewType] is the child's view type. */
    open fun onBindChildViewHolder(childHolder: CH, section: Int, child: Int, viewType: Int) =
        bindChildViewHolder(childHolder, section, child, viewType)

    open fun bindChildViewHolder(childHolder: CH, section: Int, child: Int, viewType: Int) =
        bindChildItem(childHolder, section, child, viewType)

    open fun bindChildItem(childHolder: CH, section: Int, child: Int, viewType: Int) =
        onBindChild(childHolder, section, child, viewType)

    open fun onBindChild(childHolder: CH, section: Int, child: Int, viewType: Int) =
        bindChild(childHolder, section, child, viewType)

    open fun bindChild(childHolder: CH, section: Int, child: Int, viewType: Int) {}

    /** A partial bind; without an override it binds the whole child. */
    open fun onBindChildViewHolder(childHolder: CH, section: Int, child: Int, viewType: Int, payloads: MutableList<Any>) =
        bindChildViewHolderWithPayloads(childHolder, section, child, viewType, payloads)

    open fun bindChildViewHolderWithPayloads(childHolder: CH, section: Int, child: Int, viewType: Int, payloads: MutableList<Any>) =
        bindChildItemWithPayloads(childHolder, section, child, viewType, payloads)

    open fun bindChildItemWithPayloads(childHolder: CH, section: Int, child: Int, viewType: Int, payloads: MutableList<Any>) =
        onBindChildWithPayloads(childHolder, section, child, viewType, payloads)

    /**
     * Without an override the payload chain ends in the full four-argument bind, so payloads are
     * ignored.
     */
    open fun onBindChildWithPayloads(childHolder: CH, section: Int, child: Int, viewType: Int, payloads: MutableList<Any>) =
        onBindChildViewHolder(childHolder, section, child, viewType)

    /** Called after a tap changed the expanded state of [section]. */
    open fun onSectionToggled(section: Int, expanded: Boolean) = onSectionExpandChanged(section, expanded)

    open fun onSectionExpandChanged(section: Int, expanded: Boolean) = onGroupExpandedChanged(section, expanded)

    open fun onGroupExpandedChanged(section: Int, expanded: Boolean) {}

    // endregion

    // region positions

    open fun isSectionExpanded(section: Int): Boolean {
        // With no map there is nothing to store, so every section reads as expandedByDefault.
        val states = expandedStates ?: return expandedByDefault
        // The first query stores the default, so from then on the section keeps its own state.
        return states.getOrPut(section) { expandedByDefault }
    }

    private fun shownChildCount(section: Int): Int = if (isSectionExpanded(section)) getChildCount(section) else 0

    /**
     * Take two sections with 2 and 3 children, the first expanded and the second collapsed: (1 +
     * 2) + (1 + 0) = 4 rows.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (section in 0 until getSectionCount()) count += 1 + shownChildCount(section)
        return count
    }

    /** The section that holds adapter row [position] (its header or one of its children). */
    fun getSectionForPosition(position: Int): Int = locate(position).first

    /** (section, child) of adapter row [position]; child is -1 for the section's header. */
    protected fun locate(position: Int): Pair<Int, Int> {
        // In the example above, position 0 gives (0, -1), 1 gives (0, 0), 2 gives (0, 1) and 3
        // gives (1, -1). Position 4 passes the last section and gives (-1, -1).
        var row = 0
        for (section in 0 until getSectionCount()) {
            if (position == row) return Pair(section, -1)
            val children = shownChildCount(section)
            // Here position is past the header, so the child index falls in 0 until children.
            if (position <= row + children) return Pair(section, position - row - 1)
            row += 1 + children
        }
        return Pair(-1, -1)
    }

    /** The adapter row of [section]'s header. */
    fun getSectionPosition(section: Int): Int {
        // Only sections before this one count, so its own expanded state never moves its header.
        var row = 0
        for (s in 0 until section) row += 1 + shownChildCount(s)
        return row
    }

    /**
     * Meaningful only while the section is expanded, which each notify method below checks first.
     */
    private fun childPosition(section: Int, child: Int): Int = getSectionPosition(section) + 1 + child

    override fun getItemViewType(position: Int): Int {
        val (section, child) = locate(position)
        // A child type equal to TYPE_SECTION would be created as a header holder in
        // onCreateViewHolder.
        return if (child < 0) TYPE_SECTION else getChildViewType(section, child)
    }

    // endregion

    // region expanding

    fun toggleSection(section: Int) = setSectionExpanded(section, !isSectionExpanded(section))

    fun setSectionExpanded(section: Int, expanded: Boolean) {
        // Returning early sends no notification for a state already set; this check also records
        // the default for a section not yet queried.
        if (isSectionExpanded(section) == expanded) return
        // Made on demand, so toggling still works after expandedStates was set to null.
        val states = expandedStates ?: HashMap<Int, Boolean>().also { expandedStates = it }
        val header = getSectionPosition(section)
        // The state is stored before notifying, so the counts RecyclerView reads afterwards
        // already include or exclude the children.
        states[section] = expanded
        val children = getChildCount(section)
        // Rebinds the header, which hands the new state to onBindSelection.
        notifyItemChanged(header)
        // A header at row 3 with 2 children inserts or removes rows 4 and 5.
        if (expanded) notifyItemRangeInserted(header + 1, children) else notifyItemRangeRemoved(header + 1, children)
        onSectionToggled(section, expanded)
    }

    // endregion

    // region notifications by section and child

    fun notifyChildItemInserted(section: Int, child: Int) {
        if (isSectionExpanded(section)) notifyItemInserted(childPosition(section, child))
    }

    fun notifyChildItemRemoved(section: Int, child: Int) {
        if (isSectionExpanded(section)) notifyItemRemoved(childPosition(section, child))
    }

    fun notifyChildItemChanged(section: Int, child: Int, payload: Any?) {
        if (isSectionExpanded(section)) notifyItemChanged(childPosition(section, child), payload)
    }

    fun notifyChildrenChanged(section: Int, fromChild: Int, count: Int, payload: Any?) {
        if (isSectionExpanded(section)) notifyItemRangeChanged(childPosition(section, fromChild), count, payload)
    }

    // endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A header holder that is a SelectableViewHolder toggles the section found from the tapped
        // row. NO_POSITION means the row is no longer in the adapter, and such taps are ignored.
        if (viewType == TYPE_SECTION) {
            val holder = onCreateSectionViewHolder(parent)
            (holder as? SelectableViewHolder)?.setOnItemClick { _, position ->
                if (position != RecyclerView.NO_POSITION) toggleSection(getSectionForPosition(position))
            }
            return holder
        }
        val holder = onCreateChildViewHolder(parent, viewType)
        (holder as? ClickableViewHolder)?.setOnItemClick { clicked, position ->
            if (position != RecyclerView.NO_POSITION) {
                // Section and child are worked out at tap time, so they follow rows that moved
                // since binding.
                val (section, child) = locate(position)
                clicked.onBindItem(section, child)
            }
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (section, child) = locate(position)
        // For a header, itemPosition and depth both carry the section index. The selection is
        // bound after the subclass hook, with the current expanded state.
        if (child < 0) {
            (holder as? SelectableViewHolder)?.itemPosition = section
            (holder as? SelectableViewHolder)?.depth = section
            onBindSectionViewHolder(holder as SH, section)
            (holder as? SelectableViewHolder)?.onBindSelection(section, isSectionExpanded(section))
        } else {
            (holder as? ClickableViewHolder)?.itemPosition = child
            (holder as? ClickableViewHolder)?.depth = section
            // For a child, itemPosition is the index within its section and depth is the section.
            onBindChildViewHolder(holder as CH, section, child, holder.itemViewType)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val (section, child) = locate(position)
        // Headers always get a full bind, as does any row bound without payloads.
        if (payloads.isEmpty() || child < 0) {
            onBindViewHolder(holder, position)
        } else {
            onBindChildViewHolder(holder as CH, section, child, holder.itemViewType, payloads)
        }
    }

    companion object {
        const val TYPE_SECTION = 1001
    }
}
