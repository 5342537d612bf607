/*
 * Shows a drug name with a check mark for either a Drug or a DrugInCharge item, and reports taps
 * on the row by adapter position. A tap does not change the check itself; the check follows the
 * selected flag passed to the next bind.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.DrugInCharge

class SelectToDrugViewHolder(
    itemView: View,
    private val selectionListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var tvNameDrug: TextView

    @BindView
    lateinit var ivCheck: AppCompatImageView

    @BindView
    lateinit var rlItemDrug: RelativeLayout

    init {
        ButterKnife.bind(this, itemView)

        // adapterPosition is read when the row is tapped, not when the holder is built, so a
        // recycled or moved row reports its current position.
        rlItemDrug.setOnClickListener { selectionListener.invoke(adapterPosition) }
    }

    fun bindDrug(drug: Drug) {
        tvNameDrug.text = drug.name
        setCheckVisible(drug.selected)
    }

    fun bindDrugInCharge(drug: DrugInCharge) {
        tvNameDrug.text = drug.drugName
        setCheckVisible(drug.selected)
    }

    fun setCheckVisible(isVisible: Boolean) {
        if (isVisible) {
            ivCheck.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the check's space in the layout, so the row does not shift when
            // selection changes.
            ivCheck.visibility = View.INVISIBLE
        }
    }
}
