/*
 * Draws one selectable text label as a coloured chip. Its look depends only on the label's
 * isSelected flag.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.drug.search2.SelectableText

class DrugLabelsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    @BindView
    var tvDrugLabel: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }


    /**
     * Gray text and background are set first and then replaced when the label is selected, so a
     * recycled holder that last showed a selected label goes back to gray when it is bound to an
     * unselected one.
     */
    fun bind(label: SelectableText) {
        tvDrugLabel?.text = label.text
        tvDrugLabel?.setTextColor(ContextCompat.getColor(itemView.context, R.color.dr_text_content))
        tvDrugLabel?.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_drug_result_text_gray)
        if (label.isSelected) {
            tvDrugLabel?.setTextColor(ContextCompat.getColor(itemView.context, R.color.ds_white))
            tvDrugLabel?.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_drug_result_text_red)
        }
    }

}
