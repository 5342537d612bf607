/*
 * Shows one hospital row with its office name. Taps on the check button, not the whole row, go to
 * a position callback from the adapter, and bind must be called on each reuse because the holder
 * keeps no model.
 */
package jp.syvemex.app.presentation.adapter.holder.reception

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.reception.HospitalMeeting

class ListHospitalViewHolder(view: View, onItemClick: ((position: Int) -> Unit)) :
    RecyclerView.ViewHolder(view) {
    @BindView
    internal lateinit var tvNameHospital: TextView

    @BindView
    internal lateinit var btnCheck: Button

    init {
        ButterKnife.bind(this, view)
        // Only the button is clickable, and its position is read at tap time, so a reused holder
        // reports the row it currently shows.
        btnCheck.setOnClickListener { notifyItemClick(onItemClick, this,it) };
    }

    private fun notifyItemClick(
        onItemClick: (Int) -> Unit,
        viewHolder: ListHospitalViewHolder,
        view: View
    ) {
        onItemClick(viewHolder.adapterPosition)
    }


    fun bind(data: HospitalMeeting) {
        tvNameHospital.text = data.officeName
    }
}
