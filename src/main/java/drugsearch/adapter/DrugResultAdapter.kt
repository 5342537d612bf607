/*
 * Shows drug search results from one of two lists, detail items or keyword (basic) items. The item
 * count comes from the detail list whenever it is non-empty, and from the basic list otherwise. A
 * row is a footer (type 2), a load-more row (type 1) or a full result row (type 0). Only type 0
 * holders receive the callbacks, and an expand change is stored on the basic item before the
 * callback hears of it. setDetailItems and setBasicItems treat page 0 as a full reload and later
 * pages as appends.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.model.DrugItem
import app.drug.model.KeywordDrugItem
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugDataResultViewHolder
import net.cachapa.expandablelayout.ExpandableLayout

class DrugResultAdapter(
    private val onExpanded: ((position: Int) -> Unit)? = null,
    private val onDetailClick: ((position: Int) -> Unit)? = null,
    private val onMoreClick: ((position: Int) -> Unit)? = null,
    private val onSelectClick: ((position: Int) -> Unit)? = null,
    private val onNoteEdit: ((key: String, note: String) -> Unit)? = null,
    private val onValueChange: ((key: String, value: Boolean) -> Unit)? = null,
    private val onExpandLayout: ((view: View, expandLayout: ExpandableLayout) -> Unit)? = null
) : RecyclerView.Adapter<DrugDataResultViewHolder>() {

    private val basicList = ArrayList<KeywordDrugItem>()
    private val detailList = ArrayList<DrugItem>()

    /**
     * Inserts at position - 1, so the given position is one-based; for example, position 1 puts
     * the item at index 0.
     */
    fun insertDetail(position: Int, item: DrugItem) {
        detailList.add(position - 1, item)
        notifyItemInserted(position - 1)
    }

    fun insertBasic(position: Int, item: KeywordDrugItem) {
        basicList.add(position - 1, item)
        notifyItemInserted(position - 1)
    }

    /**
     * Stores the expanded state on the basic item at that position, then passes the position to
     * the constructor's onExpanded callback.
     */
    private fun onExpanded(position: Int, expanded: Boolean) {
        basicList[position].isExpand = expanded
        onExpanded?.invoke(position)
    }

    override fun getItemCount(): Int {
        return when {
            detailList.isNotEmpty() -> detailList.size
            basicList.isNotEmpty() -> basicList.size
            else -> 0
        }
    }

    /**
     * The checks run in order. A footer gives 2. A detail item missing its attachment document id
     * or branch, or a basic item with a null basic, gives 1. Anything else gives 0. The detail
     * checks run whenever detailList is non-empty, before basicList is looked at.
     */
    override fun getItemViewType(position: Int): Int {
        if(detailList.size > 0 && detailList[position].isFooter)
            return 2
        if(basicList.size > 0 && basicList[position].isFooter)
            return 2
        if(detailList.size > 0 && (detailList[position].attachmentDocumentId.isNullOrEmpty() || detailList[position].attachmentDocumentBranch.isNullOrEmpty()))
            return 1
        if(basicList.size > 0 && (basicList[position].basic == null))
            return 1
        return 0
    }

    override fun onBindViewHolder(holder: DrugDataResultViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                if (detailList.isNotEmpty()) {
                    holder.bindDetail(detailList.get(position))
                }
                if (basicList.isNotEmpty()) {
                    val basic = basicList.get(position)
                    // Copies basic into attachmentBasic on every bind, before the holder reads the
                    // item.
                    basic.attachmentBasic = basic.basic
                    holder.bindSearchResult(basic)
                }
            }
            // Footer rows only get the guide click listener, and load-more rows (type 1) bind
            // nothing.
            2 -> holder.setGuideClickListener()
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugDataResultViewHolder {
        return when(viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_drug_data_result_load_more, parent, false)
                DrugDataResultViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_body_search_result_footer, parent, false)
                DrugDataResultViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_drug_data_result, parent, false)
                DrugDataResultViewHolder(
                    view,
                    { position, isChecked -> onExpanded(position, isChecked) },
                    onDetailClick,
                    onMoreClick,
                    onSelectClick,
                    onNoteEdit,
                    onValueChange,
                    onExpandLayout
                )
            }
        }
    }

    fun setDetailItems(data: List<DrugItem>, page: Int) {
        if (page == 0) {
            detailList.clear()
            detailList.addAll(data)
            notifyDataSetChanged()
        } else {
            if (detailList.size > 0) {
                // On later pages the item at index page * 30 is removed before the new items are
                // appended; for example, page 2 removes index 60. The range insert then starts at
                // size - data.size and covers only the appended items.
                detailList.removeAt(page * 30)
                notifyItemRemoved(page * 30)
            }
            detailList.addAll(data)
            notifyItemRangeInserted(detailList.size - data.size, data.size)
        }
    }

    fun setBasicItems(data: List<KeywordDrugItem>, page: Int) {
        if (page == 0) {
            basicList.clear()
            basicList.addAll(data)
            notifyDataSetChanged()
        } else {
            if (basicList.size > 0) {
                // Follows the same paging rule as setDetailItems: page 0 reloads, and later pages
                // drop index page * 30 and then append.
                basicList.removeAt(page * 30)
                notifyItemRemoved(page * 30)
            }
            basicList.addAll(data)
            notifyItemRangeInserted(basicList.size - data.size, data.size)
        }
    }

}
