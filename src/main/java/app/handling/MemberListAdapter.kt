/*
 * Displays a fixed list of members, one row each, and passes a remove callback into every view
 * holder. The adapter never changes its list itself, so the owner must edit the list and notify
 * the adapter after removals.
 */
package app.handling

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import jp.syvemex.app.presentation.adapter.viewholder.common.HandlingMemberViewHolder

class MemberListAdapter(
    context: Context,
    private val listMembers: ArrayList<UserHandlingEntity>,
    private val onRemoveMember: (Int) -> Unit
): RecyclerView.Adapter<HandlingMemberViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandlingMemberViewHolder {
        val view = inflater.inflate(R.layout.item_member_mr_handling_new, parent, false)
        // The callback goes to the holder, which decides when to call it with a position.
        return HandlingMemberViewHolder(view,onRemoveMember)
    }

    override fun onBindViewHolder(holder: HandlingMemberViewHolder, position: Int) {
        val data = listMembers[position]
        holder.bindUser(data)
    }

    override fun onBindViewHolder(
        holder: HandlingMemberViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Non-empty payloads skip rebinding entirely.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return listMembers.size
    }
}
