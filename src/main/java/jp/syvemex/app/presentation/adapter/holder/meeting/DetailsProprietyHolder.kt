/*
 * Shows one checkable item with its description and reports each check-state change to the
 * optional callback, passing the item's id (empty if null), the new state and the checkbox. A tap
 * anywhere on the row toggles the checkbox, so row taps and checkbox taps reach the callback
 * through the same listener, which reads whichever item bind stored last.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.meeting.DetailPropriety

class DetailsProprietyHolder(
    itemView: View,
    private val onCheckedChange: ((
        detailProprietyId: String,
        isChecked: Boolean,
        checkbox: View
    ) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var cbPropriety: CheckBox

    @BindView
    lateinit var tvContentCheck: TextView

    @BindView
    lateinit var layoutItem: RelativeLayout

    private var detailPropriety: DetailPropriety = DetailPropriety()

    init {
        ButterKnife.bind(this, itemView)
        layoutItem.setOnClickListener { cbPropriety.isChecked = !cbPropriety.isChecked }
        cbPropriety.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange?.invoke(detailPropriety.id.orEmpty(), isChecked, cbPropriety)
        }
    }

    /**
     * The item is stored before the checkbox is set, so if the state changes and the listener
     * fires during binding, it reports this item's id. A null isChecked throws.
     */
    fun bind(detailPropriety: DetailPropriety) {
        this.detailPropriety = detailPropriety
        tvContentCheck.text = detailPropriety.description
        cbPropriety.isChecked = detailPropriety.isChecked!!
    }
}
