/*
 * List row that shows a text and marks it with a selection icon when it is the selected hospital.
 * Taps report the row's adapter position to the optional callback.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.HospitalMeeting

class ItemViewHolder(itemView: View, onItemClick: ((Int) -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var tvContent: TextView

    @BindView
    lateinit var imvSelection: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
        // adapterPosition is read at tap time, so it follows moves after binding and can be
        // RecyclerView.NO_POSITION if the holder no longer maps to an item.
        itemView.setOnClickListener { onItemClick?.invoke(adapterPosition) }
    }

    fun bind(
        text: String,
        position: Int,
        hospitalSelected: HospitalMeeting?,
        listHospital: ArrayList<HospitalMeeting>
    ) {
        tvContent.text = text
        // Selection is matched by index: with list [A, B, C] and B selected, indexOf gives 1, so
        // only position 1 shows the icon. A selection missing from the list gives -1, and no row
        // shows it.
        if (hospitalSelected == null)
            imvSelection.visibility=View.GONE
        else
            if(position == listHospital.indexOf(hospitalSelected)){
                imvSelection.visibility=View.VISIBLE
            }
            else
                imvSelection.visibility=View.GONE
    }
}
