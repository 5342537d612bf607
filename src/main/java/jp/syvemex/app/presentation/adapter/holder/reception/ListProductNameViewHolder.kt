/*
 * Binds one product-name row with a check mark. The mark is INVISIBLE when unchecked, so the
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

import jp.syvemex.app.domain.model.reception.DrugMeeting

class ListProductNameViewHolder(view: View, onItemClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    @BindView
    lateinit var ivCheck: AppCompatImageView

    @BindView
    lateinit var rlItemDrug: RelativeLayout

    @BindView
    lateinit var tvName: TextView

    init {
        ButterKnife.bind(this, itemView)
        // Only the rlItemDrug container reports taps, passing the position read at tap time.
        // Toggling isChecked and rebinding is left to the callback.
        rlItemDrug.setOnClickListener { onItemClick(adapterPosition) }
    }

    fun bind(data: DrugMeeting) {
        tvName.text = data.productName
        ivCheck.visibility = if (data.isChecked) View.VISIBLE else View.INVISIBLE
    }
}
