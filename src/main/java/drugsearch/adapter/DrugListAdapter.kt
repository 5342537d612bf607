/*
 * Backs a RecyclerView drug search list whose rows live in datas: up to three fixed rows
 * (category, user manual, search button) at positions 0, 1 and 2, then group title rows, item rows
 * and footers. Rows taken out of the list are parked in groupedItems, fixed rows under the
 * companion's string keys and collapsed group children under the group's id, and the show paths
 * move them back. toggleGroup, updateCategories and restoreSearchButton edit datas and then report
 * the exact shifted range, while replaceDatas swaps the whole list and carries collapsed groups
 * over by title. Clicks from view holders come back through the call* methods to the optional
 * constructor listeners.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.model.NewDrugItem
import app.drug.search2.SelectableCategory
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.NewDrugListViewHolder
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment.Companion.ItemViewType

/**
 * All three listeners may be null; a null listener makes its click a no-op, though
 * callUserManualClick still toggles the selection first.
 */
@Suppress("PropertyName")
class DrugListAdapter(
    private val itemClickListener: ((Int, NewDrugItem) -> Unit)? = null,
    private val searchClickListener: (() -> Unit)? = null,
    private val userManualClickListener: ((Int, String, String) -> Unit)? = null
) :
    RecyclerView.Adapter<NewDrugListViewHolder>() {
    private fun callSearchClick() {
        searchClickListener?.invoke()
    }

    private fun callItemClick(pos: Int) {
        // Positions outside datas, such as a negative one, are ignored rather than throwing.
        if (pos >= 0 && pos < datas.size) itemClickListener?.invoke(pos, datas[pos])
    }

    private fun callUserManualClick(pos: Int, code: String, str: String) {
        // pos indexes userManuals, not datas, and must be within its range; the redraw passes the
        // constant 1 as the adapter position, which is the user manual row while the fixed rows
        // sit at the top.
        userManuals[pos].isSelected = !userManuals[pos].isSelected
        notifyItemChanged(ITEM_USER_MANUAL)
        userManualClickListener?.invoke(pos, code, str)
    }

    /**
     * Starts with the three fixed rows in order category, user manual, search button.
     */
    private var datas: MutableList<NewDrugItem> = mutableListOf(
        NewDrugItem(viewType = ITEM_CATEGORY_BAN),
        NewDrugItem(viewType = ITEM_USER_MANUAL),
        NewDrugItem(viewType = ITEM_SEARCH_BUTTON))
    /**
     * Starts with its own copies of the fixed rows even though datas already shows them, so the
     * restore paths check datas before inserting.
     */
    private var groupedItems: MutableMap<String, MutableList<NewDrugItem>> =
        mutableMapOf(
            CATEGORY_ID to mutableListOf(NewDrugItem(viewType = ITEM_CATEGORY_BAN)),
            USER_MANUAL_ID to mutableListOf(NewDrugItem(viewType = ITEM_USER_MANUAL)),
            SEARCH_BUTTON_ID to mutableListOf(NewDrugItem(viewType = ITEM_SEARCH_BUTTON))
        )
    /**
     * The list is stored by reference, and getCategories hands the same object back.
     */
    private var categories: ArrayList<SelectableCategory> = arrayListOf()
    private fun setCategories(categories: ArrayList<SelectableCategory>) {
        this.categories = categories
    }

    private var userManuals: ArrayList<SelectableCategory> = arrayListOf()

    /**
     * A null argument keeps the previous list.
     */
    private fun setUserManuals(userManuals: ArrayList<SelectableCategory>?) {
        if (userManuals != null) this.userManuals = userManuals
    }

    override fun getItemCount(): Int = datas.size

    /**
     * Order matters: isFooter wins over any viewType, and a row is a group title only when
     * viewType is null and title is non-empty; a titled row with viewType 2 still maps to the
     * search button type.
     */
    override fun getItemViewType(position: Int) = when {
        datas[position].isFooter -> ItemViewType.ITEM_FOOTER.type
        datas[position].viewType == ITEM_CATEGORY_BAN -> ItemViewType.ITEM_CATEGORY.type
        datas[position].viewType == ITEM_USER_MANUAL -> ItemViewType.ITEM_USER_MANUAL.type
        datas[position].viewType == ITEM_SEARCH_BUTTON -> ItemViewType.ITEM_SEARCH_BUTTON.type
        datas[position].viewType == null && datas[position].title.isNullOrEmpty().not() -> ItemViewType.ITEM_GROUP_TITLE.type
        else -> ItemViewType.ITEM_VIEW.type
    }

    /**
     * Inserts only when a search row is parked and none is in datas, then drops the key, so a
     * second call does nothing.
     */
    fun restoreSearchButton() {
        val dataArray = groupedItems[SEARCH_BUTTON_ID]
        if (dataArray != null && datas.none { it.viewType == ITEM_SEARCH_BUTTON }) {
            datas.addAll(2, dataArray)
            groupedItems.remove(SEARCH_BUTTON_ID)
            notifyItemRangeInserted(2, dataArray.size)
        }
    }

    /**
     * Sets the flag on whatever row is at position 2; onBindViewHolder passes it to
     * setSearchEnabled.
     */
    fun setSearchButtonVisible(visible: Boolean) {
        if (datas.size > 2) {
            datas[2].searchButtonStatus = visible
            notifyItemChanged(2)
        }
    }

    fun getCategories(): ArrayList<SelectableCategory> = categories
    fun getUserManuals(): ArrayList<SelectableCategory> = userManuals

    /**
     *
     * Toggle group names, hide or show sub items as dependency.
     */
    fun toggleGroup(groupPosition: Int) {
        // Children are taken to be the numberVisible rows right after the group, and startPosition
        // is the last of them; a group at 5 with numberVisible 3 gives 8.
        var startPosition = datas[groupPosition].numberVisible + groupPosition

        datas[groupPosition].groupIsVisible = !datas[groupPosition].groupIsVisible
        if (datas[groupPosition].groupIsVisible.not()) {
            val itemList = mutableListOf<NewDrugItem>()

            // Each removed row goes to the front of itemList, keeping original order; in the
            // example rows 8, 7, 6 are removed and itemList ends as 6, 7, 8.
            for (k in startPosition downTo groupPosition + 1) {
                itemList.add(0, datas[startPosition])
                datas.removeAt(startPosition)
                startPosition--
            }

            val id = datas[groupPosition].id
            // Hidden rows are saved under the id, which is the key the show branch looks them up
            // by.
            id?.let { groupedItems[it] = itemList }
            // Reports numberVisible rows from groupPosition + 1, the same count the loop removed.
            notifyItemRangeRemoved(
                groupPosition + 1,
                datas[groupPosition].numberVisible
            )
        } else {
            // If nothing is saved for this id, no rows are added and no rows are reported.
            val savedRows = groupedItems[datas[groupPosition].id]
            savedRows?.let {
                datas.addAll(groupPosition + 1, it)
            }
            // The saved list is dropped after reinsertion, so the next collapse stores a fresh
            // one.
            groupedItems.remove(datas[groupPosition].id)
            notifyItemRangeInserted(
                groupPosition + 1,
                savedRows?.size ?: 0
            )
        }
        // The group row itself is redrawn so its visible state shows.
        notifyItemRangeChanged(groupPosition, 1)
    }



    /**
     * Footers are not bound; fixed rows draw from the adapter's shared lists or
     * searchButtonStatus, and only group titles and items bind the NewDrugItem.
     */
    override fun onBindViewHolder(holder: NewDrugListViewHolder, position: Int) {
        val drugItem = datas[position]
        val viewType = getItemViewType(position)
        if(viewType == ItemViewType.ITEM_FOOTER.type) return
        if(viewType == ItemViewType.ITEM_SEARCH_BUTTON.type) {
            holder.setSearchEnabled(drugItem.searchButtonStatus)
        } else if(viewType == ItemViewType.ITEM_CATEGORY.type) {
            holder.bindCategories(this.categories)
        } else if(viewType == ItemViewType.ITEM_USER_MANUAL.type) {
            holder.bindAttachDocuments(this.userManuals)
        } else {
            drugItem.let {
                holder.bind(it)
            }
        }
    }

    /**
     * Only group titles and item rows get callItemClick; the user manual row gets
     * callUserManualClick, the search row callSearchClick, and footers and the category row get no
     * callback here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewDrugListViewHolder {
        return when {
            viewType == ItemViewType.ITEM_FOOTER.type -> {
                val views = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_drug_break_line, parent, false)
                NewDrugListViewHolder(views)
            }
            viewType == ItemViewType.ITEM_GROUP_TITLE.type -> {
                val views = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_group_drug_data_result, parent, false)
                NewDrugListViewHolder(view = views, onItemClick = ::callItemClick)
            }
            viewType == ItemViewType.ITEM_CATEGORY.type -> {
                val views = LayoutInflater.from(parent.context).inflate(R.layout.item_list_drug_category, parent, false)
                NewDrugListViewHolder(views)
            }
            viewType == ItemViewType.ITEM_USER_MANUAL.type -> {
                val views = LayoutInflater.from(parent.context).inflate(R.layout.item_list_drug_user_manual, parent, false)
                NewDrugListViewHolder(view = views, onAttachDocumentClick = ::callUserManualClick)
            }
            viewType == ItemViewType.ITEM_SEARCH_BUTTON.type -> {
                val views = LayoutInflater.from(parent.context).inflate(R.layout.item_drug_search_button, parent, false)
                NewDrugListViewHolder(views, onSearchClick =  ::callSearchClick)
            }
            else -> {
                val views = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_new_drug_list, parent, false)
                NewDrugListViewHolder(
                        view = views,
                        onItemClick = ::callItemClick
                )
            }

        }
    }

    /**
     * removeAll true brings the fixed rows back and false takes them out; the lists are stored
     * first either way.
     */
    fun updateCategories(categoryList: ArrayList<SelectableCategory>, userManuals: ArrayList<SelectableCategory>?, removeAll: Boolean, displaySearchButton: Boolean) {

        this.setCategories(categoryList)
        this.setUserManuals(userManuals)
        // Only rows 0 and 1 are checked; whether the search row is present does not matter here.
        val currentInserted = datas.size > 1 && datas[0].viewType == ITEM_CATEGORY_BAN && datas[1].viewType == ITEM_USER_MANUAL
        if (removeAll) {
            if (currentInserted.not()) {
                // sizeBefore lets the notify report only what was added: 10 rows with all three
                // parked grows to 13 and reports 3 inserted.
                val sizeBefore = datas.size
                val itemCategoryArray = groupedItems[CATEGORY_ID]
                // Category goes in at 0 before user manual at 1 and search at 2, so this order
                // gives the fixed layout.
                if (itemCategoryArray != null) datas.addAll(0, itemCategoryArray)

                val userManualArray = groupedItems[USER_MANUAL_ID]
                if (userManualArray != null) datas.addAll(1, userManualArray)

                groupedItems.remove(CATEGORY_ID)
                groupedItems.remove(USER_MANUAL_ID)

                if(displaySearchButton) {
                    val searchDataArray = groupedItems[SEARCH_BUTTON_ID]
                    if (searchDataArray != null) datas.addAll(2, searchDataArray)
                    groupedItems.remove(SEARCH_BUTTON_ID)
                }

                // Reports only the rows that were actually added.
                notifyItemRangeInserted(0, datas.size - sizeBefore)
            }
        } else {
            if (currentInserted) {
                // Removed from the highest index down so the lower indices do not shift; slot 2
                // is removed only when it holds the search row.
                val hasSearchRow = datas.size > 2 && datas[2].viewType == ITEM_SEARCH_BUTTON
                if (hasSearchRow) datas.removeAt(2)
                datas.removeAt(1)
                datas.removeAt(0)
                // Fresh rows are parked for the next show call, so a searchButtonStatus set on the
                // removed row is not carried over.
                groupedItems[CATEGORY_ID] = mutableListOf(NewDrugItem(viewType = ITEM_CATEGORY_BAN))
                groupedItems[USER_MANUAL_ID] = mutableListOf(NewDrugItem(viewType = ITEM_USER_MANUAL))
                groupedItems[SEARCH_BUTTON_ID] = mutableListOf(NewDrugItem(viewType = ITEM_SEARCH_BUTTON))
                notifyItemRangeRemoved(0, if (hasSearchRow) 3 else 2)
            }

        }

        // Runs on every path, including when nothing was inserted or removed.
        notifyItemRangeChanged(0, 3)
    }

    fun replaceDatas(datas: MutableList<NewDrugItem>, removeAll: Boolean, isFullTextSearch: Boolean) {
        // Only fixed-row keys survive, so children saved by earlier collapses are dropped before
        // the new list is scanned.
        val savedCategoryItem = groupedItems.filter { it.key == CATEGORY_ID || it.key == USER_MANUAL_ID || it.key == SEARCH_BUTTON_ID }
        groupedItems = savedCategoryItem.toMutableMap()
        if (removeAll.not() && isFullTextSearch.not()) {
            // Collapsed groups in the old list are found by a non-empty title with groupIsVisible
            // false; a new row with the same title is treated as that group.
            val removedItems = this.datas.filter {
                !it.title.isNullOrEmpty() && it.groupIsVisible.not()
            }
            // Not reset per row: after a title match, every later row whose subId equals that id
            // is hidden and parked, until another match replaces it.
            var removedItemId:String? = null
            for (newItem in datas) {
                if(newItem.isFooter || newItem.viewType == ITEM_CATEGORY_BAN || newItem.viewType == ITEM_USER_MANUAL || newItem.viewType == ITEM_SEARCH_BUTTON) {
                    continue
                }
                for (removedItem in removedItems) {
                    if (newItem.title == removedItem.title) {

                        removedItemId = removedItem.id
                        newItem.groupIsVisible = false

                    }
                }
                if (removedItemId != null) {
                    if (newItem.subId == removedItemId) {
                        newItem.isVisible = false
                        val itemList = groupedItems[removedItemId]
                        itemList?.add(newItem) ?: let {
                            groupedItems[removedItemId] = mutableListOf(newItem)
                        }
                    }
                }
            }
        }

        val savedItems = mutableListOf<NewDrugItem>()
        groupedItems.entries.forEach { entry ->
            val itemView = entry.value
            savedItems.addAll(itemView)
        }
        // Every parked row, fixed ones included, is matched against the incoming list only when
        // both attachmentDocumentId and attachmentDocumentBranch are set; matches are removed from
        // the caller's list itself.
        for (item in savedItems.toList()) {
            var index = datas.size - 1
            if (index >= 0) {
                // Walks from the last index to 0 so removals never shift rows still to check;
                // subIndex ends the loop after index 0, so size 3 visits 2, 1, 0.
                do {
                    val subIndex = index - 1
                    if(item.attachmentDocumentId != null && item.attachmentDocumentBranch != null) {
                        if(datas[index].attachmentDocumentId == item.attachmentDocumentId && datas[index].attachmentDocumentBranch == item.attachmentDocumentBranch) {
                            datas.removeAt(index)
                        }
                    }
                    index--
                }while(subIndex >= 0)
            }
        }
        // The same MutableList is refilled rather than replaced.
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    fun clearUserManualSelection(position: Int) {
        // position indexes userManuals, and the redraw again uses the constant 1 as the adapter
        // position.
        this.userManuals[position].isSelected = false
        notifyItemChanged(ITEM_USER_MANUAL)
    }

    companion object {
        // View types and saved-group keys of the fixed rows at the top of the list
        private const val ITEM_CATEGORY_BAN = 0
        private const val ITEM_USER_MANUAL = 1
        private const val ITEM_SEARCH_BUTTON = 2
        private const val CATEGORY_ID = "CATEGORY_ID"
        private const val USER_MANUAL_ID = "USER_MANUAL_ID"
        private const val SEARCH_BUTTON_ID = "SEARCH_BUTTON_ID"
    }

}
