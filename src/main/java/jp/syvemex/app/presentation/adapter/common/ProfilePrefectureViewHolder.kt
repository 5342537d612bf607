/*
 * Row holder for one prefecture that shows its name and then either a "selected all" label or a
 * two-column grid of its districts. The holder owns one district list that its nested adapter
 * shares. bindPrefecture refills that list in place and notifies the adapter, so a reused holder
 * shows the new prefecture's districts.
 */
package jp.syvemex.app.presentation.adapter.common

import app.notification.DistrictAdapter as FavoriteResult

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.widget.FullHeightRecyclerView

import app.meeting4.Prefecture
import app.meeting4.SelectableItem

class ProfilePrefectureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField @BindView(R.id.tvPrefecture)
    var tvPrefecture: TextView? = null
    @JvmField @BindView(R.id.rvDistrictList)
    var rvDistrictList: FullHeightRecyclerView? = null
    @JvmField @BindView(R.id.tvIsSelectedAllDistrict)
    var tvIsSelectedAllDistrict: TextView? = null
    /**
     * The list is only cleared and refilled, never replaced, because the adapter built over it
     * must keep seeing the same instance.
     */
    private var districts = arrayListOf<SelectableItem>()
    private var districtAdapter = FavoriteResult(districts)

    init {
        ButterKnife.bind(this, itemView)
        rvDistrictList?.let { rv ->
            districtAdapter = FavoriteResult(districts)
            rv.layoutManager = GridLayoutManager(itemView.context, 2)
            rv.adapter = districtAdapter
        }
    }

    fun bindPrefecture(prefecture: Prefecture) {
        tvPrefecture?.text = prefecture.name
        tvIsSelectedAllDistrict?.setVisible(true)
        rvDistrictList?.setVisible(false)
        // The label is shown and the grid hidden by default. Only a prefecture that is not fully
        // selected flips them and reloads its districts. When isSelectedAll is true, the list
        // keeps the previous prefecture's districts, but the grid is hidden.
        if (!prefecture.isSelectedAll) {
            tvIsSelectedAllDistrict?.setVisible(false)
            rvDistrictList?.setVisible(true)
            districts.clear()
            districts.addAll(prefecture.districts)
            districtAdapter.notifyDataSetChanged()
        }
    }
}
