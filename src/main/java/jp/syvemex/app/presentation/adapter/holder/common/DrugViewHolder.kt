/*
 * Holds one list row's drug-name TextView, which ButterKnife binds from the item view, and writes
 * a drug name into it.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setText

class DrugViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tv_drug_name)
    lateinit var tvDrugName: TextView

    init {
        // Binding must run here, before setDrugName reads the lateinit field, or that read would
        // fail.
        ButterKnife.bind(this, itemView)
    }

    fun setDrugName(drugName: String?) {
        setText(tvDrugName, drugName)
    }
}
