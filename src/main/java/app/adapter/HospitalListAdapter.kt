/*
 * Shows HospitalMeeting entries in a RecyclerView using the item_view_hospital row.
 * replaceHospitals loads the data. Each holder gets handleItemClick, which passes the clicked
 * position to onItemClick so the owner can find the entry in its own list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.adapter.holder.reception.ListHospitalViewHolder

class HospitalListAdapter(
        private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ListHospitalViewHolder>() {

    private val hospitals: MutableList<HospitalMeeting> = mutableListOf()

    private fun handleItemClick(position: Int) {
        onItemClick(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListHospitalViewHolder {
        val view = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_view_hospital,viewGroup,false)
        return ListHospitalViewHolder(view, ::handleItemClick)
    }

    override fun getItemCount(): Int = hospitals.size

    override fun onBindViewHolder(holder: ListHospitalViewHolder, position: Int) {
        holder.bind(hospitals[position])
    }

    /**
     * Copies the given entries into hospitals and redraws every row; an empty list leaves the view
     * empty.
     */
    fun replaceHospitals(data: ArrayList<HospitalMeeting>) {
        hospitals.clear()
        hospitals.addAll(data)
        notifyDataSetChanged()
    }
}
