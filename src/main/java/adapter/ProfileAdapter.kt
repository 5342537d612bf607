/*
 * Shows a list of profile sections and picks one of two row layouts from each item's type.
 * setItems replaces the whole list and redraws it. getItemViewType passes the enum ordinal, and
 * onCreateViewHolder compares it with PREFECTURES to choose the prefectures layout or the general
 * section layout. onBindViewHolder then fills the matching holder: prefecture rows get the title
 * and the PrefectureGroup, and other rows get title, content and type plus a click handler that
 * reports the section type.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.meeting4.PrefectureGroup
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.common.ProfilePrefecturesSectionViewHolder
import jp.syvemex.app.presentation.adapter.holder.common.ProfileSectionViewHolder

open class ProfileAdapter(
    private val onSectionClick: ((ItemType) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Data
    private val sections = ArrayList<ProfileItem>()

    /**
     * Copies the given items into the adapter's own list, so later changes to newData do not reach
     * the adapter, and then redraws every row.
     */
    fun setItems(newData: List<ProfileItem>) {
        sections.clear()
        sections.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal doubles as the view type, so adding or reordering ItemType entries changes
        // these ids.
        return sections[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = sections[position]

        if (holder is ProfilePrefecturesSectionViewHolder) {
            holder.bind(info.title, info.extra)
        } else if (holder is ProfileSectionViewHolder) {
            holder.bind(info.title, info.content, info.type)
            // With a null onSectionClick the row still takes clicks but does nothing. The type is
            // read again from sections when the click happens.
            holder.itemView.setOnClickListener {
                onSectionClick?.invoke(sections[position].type)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.PREFECTURES.ordinal) {
            ProfilePrefecturesSectionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.profile_section_prefectures_item,
                    parent,
                    false
                )
            )
        } else {
            ProfileSectionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.profile_section_item,
                    parent,
                    false
                )
            )
        }
    }

    enum class ItemType {
        NONE,       // None
        PHONE,      // 電話番号
        MAIL,       // E-Mail
        PREFECTURES // Prefectures
    }

    /**
     * Only prefecture rows read extra, and those rows are not given content.
     */
    class ProfileItem(val title: String, val content: String, val type: ItemType = ItemType.NONE, val extra: PrefectureGroup? = null)
}
