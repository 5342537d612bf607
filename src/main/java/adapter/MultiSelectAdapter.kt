/*
 * Keeps a list of text rows, each with its own selected flag, with an optional select-all row at
 * index 0 and an optional rule that at least one row stays selected. setData or
 * setDataWithPositions fills the list and sets both flags. selectData and deselectData are handed
 * to each view holder; they flip the flags and notify rows with a boolean payload, so only the
 * check mark is rebound. getSelectedData and getSelectedPositions read the current flags back.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.CommonSelectionViewHolder

class MultiSelectAdapter : RecyclerView.Adapter<CommonSelectionViewHolder>() {
    // 是否有全選項
    private var hasSelectAll: Boolean = false
    // 是否允許完全沒選,至少選一個
    private var allowEmpty: Boolean = false

    /**
     * Pairs a row's text with its check state; the selection callbacks change selected in place.
     */
    class SelectableItem (val content: String, var selected : Boolean)
    private val items = ArrayList<SelectableItem>()

    /**
     * Example: rows All, A and B are all selected and A is tapped. All is cleared first, which
     * leaves two rows selected, so A is cleared as well even when allowEmpty is false.
     */
    private fun deselectData(pos: Int){
        // 有選全選功.且點了全選 代表點了全部取消
        if (hasSelectAll && pos == 0) { // 是全選的項目
            items.forEach { item -> item.selected = false }
            notifyDataSetChanged()
        } else {
            // 確認有無取消全選
            if (hasSelectAll && items[0].selected){
                // 被點了 代表之前有選了全選 又點了其他 就要取消全選
                items[0].selected = false
                notifyItemChanged(0, false)
            }
            // 不允許變成完全沒選
            if (!allowEmpty) {
                // 確認是否只剩一個被選到 如果只剩一個被選到 代表這個不行取消選 會整個都不被選到
                if (items.count { it.selected } == 1) return
            }
            // 取消選
            items[pos].selected = false
            notifyItemChanged(pos, false)
        }
    }

    /**
     * After a normal row is selected, the select-all row is marked too if it is the only row still
     * unselected. Row 0 is notified either way, so its check mark is rebound.
     */
    private fun selectData(pos: Int){
        if (hasSelectAll && pos == 0) { // 是全選的項目
            items.forEach { item -> item.selected = true }
            notifyDataSetChanged()
        } else {
            items[pos].selected = true
            notifyItemChanged(pos, true)

            // 確認是否全部被選到 如果全選 就自動選取全選
            if (hasSelectAll && items.filter { !it.selected }.count() == 1 && !items[0].selected) {
                items[0].selected = true
            }
            notifyItemChanged(0, true)
        }
    }

    override fun getItemCount() = items.size

    fun getSelectedData(): ArrayList<String>{
        val selectedData = ArrayList<String>()
        items.forEach { if(it.selected) selectedData.add(it.content) }
        return selectedData
    }

    /**
     * The indices include 0 when a select-all row is present and checked.
     */
    fun getSelectedPositions(): ArrayList<Int>{
        val selectedPositions = ArrayList<Int>()
        items.forEachIndexed { index, item -> if(item.selected) selectedPositions.add(index) }
        return selectedPositions
    }

    override fun onBindViewHolder(holder: CommonSelectionViewHolder, position: Int) {
        with(items[position]) {
            holder.bindContent(content, selected)
        }
    }

    override fun onBindViewHolder(
        holder: CommonSelectionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // notifyDataSetChanged sends no payload, so the text is bound in full. The boolean
        // payloads from the callbacks only toggle the check mark.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.setCheckVisible(items[position].selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommonSelectionViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.common_selection_item, parent, false),
                    true,
                    ::selectData,
                    ::deselectData)

    fun setData(data : List<String>, dataSelected : List<String>, hasSelectAll_ : Boolean, allowEmpty_ : Boolean){
        allowEmpty = allowEmpty_
        hasSelectAll = hasSelectAll_
        items.clear()
        data.forEach { s: String ->
            items.add(SelectableItem(s,
                when {
                    // When a select-all row is used and the selection contains the COMMON_ALL
                    // string, every row starts selected whatever its own text.
                    hasSelectAll && dataSelected.contains(AppEnvironment.getContext().getString(R.string.COMMON_ALL)) -> true
                    else -> dataSelected.contains(s)
                }
            ))
        }
        notifyDataSetChanged()
    }

    fun setDataWithPositions(data : List<String>, positionSelected : List<Int>, hasSelectAll_ : Boolean, allowEmpty_ : Boolean){
        allowEmpty = allowEmpty_
        hasSelectAll = hasSelectAll_
        items.clear()
        data.forEachIndexed { index, s: String ->
            items.add(SelectableItem(s,
                    when {
                        // With select-all enabled, position 0 in the selection makes every row
                        // start selected.
                        hasSelectAll && positionSelected.contains(0) -> true
                        else -> positionSelected.contains(index)
                    }
            ))
        }
        notifyDataSetChanged()
    }
}
