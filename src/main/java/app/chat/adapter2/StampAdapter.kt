/*
 * Shows stamps with at most one selected through the adapter's own methods. A tap calls
 * onSelected, which marks the stamp through selectStampById and then gives the listener the
 * current badge count and the stamp. Selection changes send the "KEY_SELECTED_STATE" payload, so
 * the payload bind only redraws the selected background and not the whole row.
 */
package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.StampListener
import app.injection.chat.HasBadgeCount
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.chat.StampImageViewHolder
import jp.syvemex.app.presentation.model.stamp.StampItemView

class StampAdapter(
    context: Context?,
    private var stampListener: HasBadgeCount,
    private var listImageStamp: ArrayList<StampItemView>,
    private var stampSelectListener: StampListener?
) : RecyclerView.Adapter<StampImageViewHolder>() {

    private var inflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampImageViewHolder {
        return StampImageViewHolder(
            inflater.inflate(R.layout.item_stamp, parent, false),
            ::onSelected
        )
    }

    private fun onSelected(index: Int) {
        // Selecting first means the stamp's select flag is already true when the listener gets it.
        selectStampById(listImageStamp[index].idStamp)
        stampSelectListener?.onStampSelected(stampListener.getBadgeCount(), listImageStamp[index])
    }

    override fun onBindViewHolder(
        holder: StampImageViewHolder,
        position: Int,
    ) {
        holder.bind(listImageStamp[position])
    }

    /**
     * Any non-empty payload only refreshes the background, and an empty one does a full bind.
     */
    override fun onBindViewHolder(
        holder: StampImageViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.setSelectedBackground(listImageStamp[position].select)
        }
    }

    override fun getItemCount(): Int {
        return listImageStamp.size
    }

    /**
     * Replaces the contents of the list given to the constructor, so the caller's list changes
     * too, and selection comes from the new items' flags.
     */
    fun setStamps(listImageStamp2: List<StampItemView>) {
        listImageStamp.clear()
        listImageStamp.addAll(listImageStamp2)
        notifyDataSetChanged()
    }

    /**
     * Only rows that were selected get notified, so rows that did not change are not redrawn.
     */
    fun clearSelection() {
        listImageStamp.forEachIndexed { index, _ ->
            if (listImageStamp[index].select) {
                listImageStamp[index].select = false
                notifyItemChanged(index, "KEY_SELECTED_STATE")
            }
        }
    }

    /**
     * Every stamp whose id equals stampId is selected, so duplicate ids all get selected, and a
     * null id matches only stamps with a null idStamp. For example, if A is selected and B is
     * chosen, A is turned off and B is turned on, which gives two payload notifications.
     */
    fun selectStampById(stampId: String?) {
        listImageStamp.forEachIndexed { index, stamp ->
            if (stamp.idStamp == stampId) {
                if (!stamp.select) {
                    stamp.select = true
                    notifyItemChanged(index, "KEY_SELECTED_STATE")
                }
            } else {
                if (stamp.select) {
                    stamp.select = false
                    notifyItemChanged(index, "KEY_SELECTED_STATE")
                }
            }
        }
    }

    companion object
}
