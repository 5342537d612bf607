/*
 * Base RecyclerView adapter for member rows over a list the caller passes in. Every row inflates
 * item_group_member into a ListMemberChatViewHolder that carries the click callback. Subclasses
 * bind rows by reading the list through getItems.
 */
package app.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberChatViewHolder

abstract class MemberChatListAdapter<T>(
    context: Context?,
    private val listItems: ArrayList<T>,
    private val onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<ListMemberChatViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * Returns the very list the constructor received, so edits made through it change what
     * getItemCount reports.
     */
    protected fun getItems(): ArrayList<T> {
        return listItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListMemberChatViewHolder {
        val view = inflater.inflate(R.layout.item_group_member, parent, false)
        return ListMemberChatViewHolder(view, onItemClick)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }
}
