/*
 * Shows one group in a selectable list with its avatar, name and a check mark. A tap shows the
 * mark at once and passes the adapter position to selectCallback. bind sets avatar, name and mark
 * from the group, and updateSelection can redraw the mark alone.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadGroupThumbnail
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.widget.CircleImageView

class GroupViewHolder(
    itemView: View,
    private val selectCallback: (position: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var ivSelect: AppCompatImageView

    @BindView
    lateinit var ivGroupAvatar: CircleImageView

    @BindView
    lateinit var tvGroupName: TextView

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener {
            ivSelect.visibility = View.VISIBLE
            selectCallback.invoke(adapterPosition)
        }
    }

    private fun loadAvatar(id: String, type: GroupType) {
        if (type is GroupType.Official) {
            // Clearing first stops a Glide load still pending from an earlier bind of this
            // recycled view from replacing the fixed official drawable.
            Glide.with(ivGroupAvatar).clear(ivGroupAvatar)
            ivGroupAvatar.setImageResource(R.drawable.ic_thumb_official_group)
        } else {
            ivGroupAvatar.loadGroupThumbnail(id)
        }
    }

    fun bind(data: Group, selected: Boolean) {
        // A group without an id throws NullPointerException here, before any view changes.
        val groupId = data.id!!

        loadAvatar(groupId, data.type)

        tvGroupName.setTextValue(data.name)
        updateSelection(selected)
    }

    fun updateSelection(selected: Boolean) {
        // INVISIBLE rather than GONE keeps the mark's space, so the row does not shift when
        // selection changes.
        ivSelect.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

}
