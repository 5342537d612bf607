/*
 * Shows the members of a chat room, each bound to a MemberViewHolder together with one mode fixed
 * at construction. The adapter keeps the caller's ArrayList by reference, so the caller must
 * notify the adapter after changing that list.
 */
package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.adapter.holder.chat.MemberViewHolder

/**
 * Adapter for showing member in room chat reader.
 */

class MemberAdapter(
    context: Context?,
    private val listMembers: ArrayList<Member>,
    private val mode: Int
) : RecyclerView.Adapter<MemberViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return listMembers.size
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(listMembers[position], mode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = inflater.inflate(
            R.layout.item_chat_reader_member,
            parent,
            false
        )
        return MemberViewHolder(v)
    }
}
