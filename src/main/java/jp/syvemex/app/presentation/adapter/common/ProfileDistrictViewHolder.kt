/*
 * Row holder for one selectable district. ButterKnife finds tvDistrict when the holder is created,
 * and bindDistrict writes the item's name into it.
 */
package jp.syvemex.app.presentation.adapter.common

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R

import app.meeting4.SelectableItem

class ProfileDistrictViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField @BindView(R.id.tvDistrict)
    var tvDistrict: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindDistrict(district: SelectableItem) {
        tvDistrict?.text = district.name
    }
}
