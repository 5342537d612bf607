/*
 * Base RecyclerView adapter for member rows that keeps its own item list. replaceItems swaps in
 * the whole content and redraws. onCreateViewHolder inflates item_group_member into a
 * ListMemberViewHolder that carries the click callback. Subclasses bind rows by reading getItems.
 */
package app.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberViewHolder

abstract class MemberListAdapter<T>(
    context: Context,
    private val onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<ListMemberViewHolder>() {
    private val items = ArrayList<T>()
    private val inflater = LayoutInflater.from(context)

    protected fun getItems(): ArrayList<T> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListMemberViewHolder {
        val view: View = inflater.inflate(R.layout.item_group_member, parent, false)
        return ListMemberViewHolder(view, onItemClick)
    }

    /**
     * Clears before adding, so the result is a full replacement: an empty input leaves the adapter
     * empty, and every row is redrawn.
     */
    fun replaceItems(listItems: List<T>) {
        items.clear()
        items.addAll(listItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
