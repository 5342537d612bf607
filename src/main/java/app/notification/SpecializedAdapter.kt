/*
 * Shows User.SpecializedDepartment entries with the same item_aspiration layout and
 * ListAspirationViewHolder used for aspirations, bound through bindSpecializedDepartment.
 * setDepartments copies the given list into the adapter's own list and redraws all rows.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.adapter.viewholder.common.ListAspirationViewHolder

class SpecializedAdapter :RecyclerView.Adapter<ListAspirationViewHolder>(){
    private var departments =ArrayList<User.SpecializedDepartment>()
    override fun onBindViewHolder(holder: ListAspirationViewHolder, position: Int) {
        // Only the row at position 0 is passed true, marking it as the first row.
        holder.bindSpecializedDepartment(departments[position],position == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAspirationViewHolder {
        return ListAspirationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_aspiration,parent,false))
    }

    override fun getItemCount(): Int =departments.size

    fun setDepartments(list: ArrayList<User.SpecializedDepartment>){
        this.departments.clear()
        this.departments.addAll(list)
        notifyDataSetChanged()
    }
}
