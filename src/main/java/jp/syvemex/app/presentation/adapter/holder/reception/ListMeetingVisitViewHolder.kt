/*
 * Binds one section row with a name and a check mark. The mark is INVISIBLE when unchecked, so the
 * layout keeps its space.
 */
package jp.syvemex.app.presentation.adapter.holder.reception

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.domain.model.reception.Section

class ListMeetingVisitViewHolder(view: View, onItemClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    @BindView
    lateinit var ivCheck: AppCompatImageView

    @BindView
    lateinit var rlItemDrug: RelativeLayout

    @BindView
    lateinit var tvName: TextView

    init {
        ButterKnife.bind(this, itemView)
        // Taps are caught on the rlItemDrug container only. The callback gets the adapter position
        // read at tap time and decides what to change.
        rlItemDrug.setOnClickListener { onItemClick(adapterPosition) }
    }

    fun bind(data: Section) {
        tvName.text = data.name
        ivCheck.visibility = if (data.isChecked) View.VISIBLE else View.INVISIBLE
    }
}
