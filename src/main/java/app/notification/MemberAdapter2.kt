package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.adapter.viewholder.common.MemberViewHolder

/**
 * Shows members with MemberViewHolder, giving every holder the constructor's viewType and the
 * admin and member toggle callbacks, which report a position. A full bind passes editable along,
 * while any non-empty payload only rebinds the authority part of the row.
 */
class MemberAdapter2(context: Context, private val viewType: Int,
                     private val listMembers: ArrayList<Member>,
                     private val editable: Boolean, private val onClickOnOffAdmin: (position: Int) -> Unit,
                     private val onClickOnOffMember: (position: Int) -> Unit) : RecyclerView.Adapter<MemberViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(listMembers[position], editable)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        for (payload in payloads) {
            holder.bindAuthority(listMembers[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        // The viewType argument of onCreateViewHolder is not used; this.viewType from the
        // constructor is used for every row.
        return MemberViewHolder(inflater.inflate(R.layout.item_member, parent, false),
                this.viewType, onClickOnOffAdmin, onClickOnOffMember)
    }

    override fun getItemCount() = listMembers.size

    fun setMembers(members: List<Member>, result: DiffUtil.DiffResult?) {
        if (this.listMembers.isNotEmpty()) {
            this.listMembers.clear()
        }

        this.listMembers.addAll(members)
        // The DiffResult must be computed by the caller against the old and new lists; without one
        // the whole list is refreshed.
        result?.dispatchUpdatesTo(this) ?: notifyDataSetChanged()
    }

    fun prependMembers(members: List<Member>) {
        // New members go before the existing ones, in their given order.
        this.listMembers.addAll(0, members)
        notifyDataSetChanged()
    }
}
