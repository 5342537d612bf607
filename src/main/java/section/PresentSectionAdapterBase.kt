package section

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.SelectableViewHolder

/**
 * A RecyclerView adapter over sections: each section is a header row (view type [TYPE_SECTION])
 * followed by its child rows while it is expanded. The expanded state of each section is kept in
 * [expandedStates], filled by [initSections] when the section count changes; a tap on a header
 * (SelectableViewHolder) toggles its section.
 */
abstract class PresentSectionAdapterBase<SH : RecyclerView.ViewHolder, CH : RecyclerView.ViewHolder>(
    private val expandedByDefault: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Expanded state by section index. */
    protected var expandedStates: ArrayList<Boolean>? = null

    abstract fun getSectionCount(): Int
    abstract fun getChildCount(section: Int): Int
    abstract fun onCreateSectionViewHolder(parent: ViewGroup): SH
    abstract fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): CH
    abstract fun onBindSectionViewHolder(sectionHolder: SH, section: Int)
    abstract fun onBindChildViewHolder(childHolder: CH, section: Int, child: Int, viewType: Int)

    /** The view type of a child row. */
    open fun getSectionViewType(section: Int, child: Int): Int = 0

    /** Gives each of [size] sections its initial expanded state. */
    open fun initSections(size: Int) {
        expandedStates = ArrayList<Boolean>().apply { repeat(size) { add(expandedByDefault) } }
    }

    private fun states(): ArrayList<Boolean> {
        val count = getSectionCount()
        if (expandedStates?.size != count) initSections(count)
        return expandedStates!!
    }

    private fun expanded(section: Int): Boolean = states().getOrElse(section) { expandedByDefault }

    private fun shownChildCount(section: Int): Int = if (expanded(section)) getChildCount(section) else 0

    override fun getItemCount(): Int {
        var count = 0
        for (section in 0 until getSectionCount()) count += 1 + shownChildCount(section)
        return count
    }

    /** (section, child) of adapter row [position]; child is -1 for the section's header. */
    fun getSectionChildPair(position: Int): Pair<Int, Int> {
        var row = 0
        for (section in 0 until getSectionCount()) {
            if (position == row) return Pair(section, -1)
            val children = shownChildCount(section)
            if (position <= row + children) return Pair(section, position - row - 1)
            row += 1 + children
        }
        return Pair(-1, -1)
    }

    override fun getItemViewType(position: Int): Int {
        val (section, child) = getSectionChildPair(position)
        return if (child < 0) TYPE_SECTION else getSectionViewType(section, child)
    }

    fun toggleSection(section: Int) {
        val states = states()
        if (section !in states.indices) return
        states[section] = !states[section]
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_SECTION) {
            val holder = onCreateSectionViewHolder(parent)
            (holder as? SelectableViewHolder)?.setOnItemClick { _, position ->
                if (position != RecyclerView.NO_POSITION) toggleSection(getSectionChildPair(position).first)
            }
            return holder
        }
        return onCreateChildViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (section, child) = getSectionChildPair(position)
        if (child < 0) {
            onBindSectionViewHolder(holder as SH, section)
            (holder as? SelectableViewHolder)?.onBindSelection(section, expanded(section))
        } else {
            onBindChildViewHolder(holder as CH, section, child, holder.itemViewType)
        }
    }

    companion object {
        const val TYPE_SECTION = 1001
    }
}
