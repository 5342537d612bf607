/*
 * Lists offices and forwards row selection to the owner through each view holder. updateOffices
 * replaces the backing list in place, then either applies a precomputed diff or refreshes
 * everything.
 */
package app.handling

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.handling.OfficeHandlingEntity
import jp.syvemex.app.presentation.adapter.viewholder.common.HandlingOfficeViewHolder

class OfficeHandlingAdapter(
    context: Context,
    private val onClickSelected: (Int) -> Unit,
    private val listMembers: ArrayList<OfficeHandlingEntity>
): RecyclerView.Adapter<HandlingOfficeViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandlingOfficeViewHolder {
        val view = inflater.inflate(R.layout.item_member_mr_handling_office, parent, false)
        return HandlingOfficeViewHolder(view,onClickSelected)
    }

    override fun onBindViewHolder(holder: HandlingOfficeViewHolder, position: Int) {
        val data = listMembers[position]
        holder.bindOffice(data)
    }


    override fun onBindViewHolder(holder: HandlingOfficeViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }
    }


    override fun getItemCount(): Int {
        return listMembers.size
    }

    /**
     * The list passed to the constructor is cleared and refilled, so the caller's list changes
     * too. The members argument must be a different instance, since clear runs first. A given
     * result must have been computed from the old contents to members; without one,
     * notifyDataSetChanged redraws every row.
     */
    fun updateOffices(members: List<OfficeHandlingEntity>, result: DiffUtil.DiffResult? = null){
        listMembers.clear()
        listMembers.addAll(members)
        if (result==null) {
            notifyDataSetChanged()
        }else{
            result.dispatchUpdatesTo(this)
        }
    }
}
