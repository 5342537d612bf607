/*
 * Shows a fixed list of selectable districts, one row per item. Every row is bound by
 * ProfileDistrictViewHolder.bindDistrict, and the list reference given at construction is the only
 * data source.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.meeting4.SelectableItem
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.common.ProfileDistrictViewHolder

/**
 * The count and contents follow the passed list; no method here notifies of changes.
 */
class DistrictAdapter(private var districts: ArrayList<SelectableItem>) : RecyclerView.Adapter<ProfileDistrictViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileDistrictViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_section_district, parent, false)
        return ProfileDistrictViewHolder(view)
    }

    override fun getItemCount(): Int = districts.size

    override fun onBindViewHolder(holder: ProfileDistrictViewHolder, position: Int) {
        holder.bindDistrict(districts[position])
    }
}
