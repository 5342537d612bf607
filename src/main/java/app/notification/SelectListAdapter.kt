/*
 * Shows selectable rows built from SelectModel items and flips an item's isCheck when its row is
 * clicked. A bind with the KEY_SELECTED payload refreshes only the check mark through bindCheck.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.common.SelectItemHolder
import jp.syvemex.app.presentation.model.SelectModel

class SelectListAdapter(
    val items: List<SelectModel>,
    private val selectedKeys: ArrayList<String>?,
    private val onItemClick: Function1<Int, Unit>
) : RecyclerView.Adapter<SelectItemHolder>() {

    // Handle list item click
    private fun onItemClick(position: Int) {
        // The caller's callback runs before the flag flips, so it sees the old isCheck value.
        onItemClick.invoke(position)
        items[position].isCheck = !(items[position].isCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemHolder {
        // The holder's click goes to the private onItemClick, which also toggles the flag, rather
        // than straight to the constructor callback.
        return SelectItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_base_select, parent, false)) { onItemClick(it) }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SelectItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: SelectItemHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // Payloads other than KEY_SELECTED are ignored, and the row stays unchanged.
                if (payload == SelectListAdapter.KEY_SELECTED) {
                    holder.bindCheck(items[position])
                }
            }
        }
    }

    companion object {
        private const val KEY_SELECTED = "KEY_SELECTED"
    }
}
