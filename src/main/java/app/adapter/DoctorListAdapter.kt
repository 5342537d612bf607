/*
 * Shows OfficeMember entries in a RecyclerView, one item_choose_doctor row each. The owner fills
 * the list through replaceItems, and each row's holder reports clicks back through handleItemClick
 * to the onItemClick callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.OfficeMember
import jp.syvemex.app.presentation.adapter.holder.reception.ListDoctorViewHolder

class DoctorListAdapter(
        private val onItemClick: (id: Int) -> Unit
) : RecyclerView.Adapter<ListDoctorViewHolder>() {

    /**
     * The adapter keeps its own copy of the data, which replaceItems refills, so later changes to
     * the caller's list are not seen.
     */
    private val items : MutableList<OfficeMember> = mutableListOf()

    private fun handleItemClick(position: Int) {
        onItemClick(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ListDoctorViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_choose_doctor, viewGroup, false)
        return ListDoctorViewHolder(v, ::handleItemClick)
    }

    /**
     * Every position is its own view type, so rows 0 and 1 get types 0 and 1, and a holder is only
     * reused at the position it was made for.
     */
    override fun getItemViewType(pos: Int): Int {
        return pos
    }
    
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ListDoctorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun replaceItems(data: ArrayList<OfficeMember>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
