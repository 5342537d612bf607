/*
 * Backs a camera roll grid in which each selected item shows its place in the selection order. On
 * bind, a selected item is looked up in selectedItems by sdCardPath, and its indexChoice is set to
 * the found index plus one before the holder draws it. A bind with payloads repeats that lookup
 * and calls updateSelection instead of doing a full bind. Clicks go to the CameraRollListener
 * passed to each holder.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.CustomGallery
import jp.syvemex.app.presentation.adapter.viewholder.CameraRollViewHolder

class CameraRollContract(
    context: Context,
    items: ArrayList<CustomGallery>,
    selectedItems: ArrayList<CustomGallery>,
    private val listener: CameraRollContract.CameraRollListener
) : RecyclerView.Adapter<CameraRollViewHolder>() {

    private var items: ArrayList<CustomGallery>
    private var selectedItems: ArrayList<CustomGallery>

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        this.items = items
        this.selectedItems = selectedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraRollViewHolder {
        val view = inflater.inflate(R.layout.item_camera_roll, parent, false)
        return CameraRollViewHolder(view, listener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CameraRollViewHolder, position: Int) {
        // Items not marked selected keep whatever indexChoice they already had.
        if (items[position].isSelected) {
            // Position in the selection order, or 0 when not selected
            var index = -1
            // For example, if selectedItems holds paths A, B and C and the item is B, index
            // becomes 1 and indexChoice becomes 2. A path that is not found leaves index at -1,
            // which gives 0.
            for ((i, object1) in selectedItems.withIndex()) {
                if (items[position].sdCardPath == object1.sdCardPath) {
                    index = i
                    break
                }
            }
            items[position].indexChoice = (index + 1)
        }
        holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: CameraRollViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // The payload value is not checked, so each payload reruns the lookup and
            // updateSelection.
            for (payload in payloads) {
                if (items[position].isSelected) {
                    var index = -1
                    for ((i, object1) in selectedItems.withIndex()) {
                        if (items[position].sdCardPath == object1.sdCardPath) {
                            index = i
                            break
                        }
                    }
                    items[position].indexChoice = (index + 1)
                }
                holder.updateSelection(items[position])
            }
        }
    }

    fun setItems(listData: ArrayList<CustomGallery>) {
        // Keeps the given list itself and sends no notification, so the caller has to trigger the
        // redraw.
        items = listData
    }

    fun setSelectedItems(listDataChose: ArrayList<CustomGallery>) {
        // The same list object is kept, so later changes the caller makes to it affect the next
        // bind.
        selectedItems = listDataChose
    }

    interface CameraRollListener {
        fun onItemClick(context: Context,position: Int)
        fun onCheckboxClick(context: Context,position: Int)
    }

    companion object {
        private const val KEY_SELECTED = "KEY_SELECTED"
    }
}
