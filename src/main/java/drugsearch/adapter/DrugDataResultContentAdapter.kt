/*
 * Shows one result category's rows: drug details, injections, manual attachments and a load-more
 * footer. For each row it picks a layout and a bind call from the row's expandType. The rows live
 * in the MutableList given to the constructor. appendItems, replaceItems and removeLoadMoreFooter
 * change that list and send the matching RecyclerView notice, while drugDataItems and getItems
 * hand out the same list. The footer is bound from category and expanded when a category was
 * given, and otherwise from footerCount, itemType and the row's remaining-item count.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.model.DrugDetail
import app.drug.model.KeywordDrugItem
import app.drug.search2.ResultItemType
import app.drug.search2.SelectableCategory
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugDataResultBodyContentViewHolder

/**
 * header is passed to every manual row. footerCount and itemType are used only for a footer when
 * category is null. expanded is read only when a category footer is bound.
 */
class DrugDataResultContentAdapter(
    private val header: KeywordDrugItem? = null,
    private var contents: MutableList<KeywordDrugItem> = mutableListOf(),
    private val onSectionToggle: ((String, Boolean) -> Unit)? = null,
    private val onPageChange: ((Int?, Int?) -> Unit)? = null,
    private val footerCount: Int?= null,
    private val itemType: Int = ResultItemType.INVALID.type,
    private val category: SelectableCategory? = null,
    private var expanded: Boolean = false,
    private val onCategoryExpand: ((SelectableCategory, Boolean) -> Unit)? = null
): RecyclerView.Adapter<DrugDataResultBodyContentViewHolder>() {

    /**
     * The result holder's names for the same parts (it imports this adapter as DrugDataAdapter):
     * [attachment] heads the manual rows, [reference] opens a link, [loadMoreRef] asks for the next
     * page with the footer's [kind] and [parentExpandType], [reloadRef] expands a category.
     */
    constructor(
        attachment: KeywordDrugItem? = null,
        reference: ((String, Boolean) -> Unit)? = null,
        loadMoreRef: ((Int?, Int?) -> Unit)? = null,
        drugDataItems: MutableList<KeywordDrugItem> = mutableListOf(),
        kind: Int? = null,
        parentExpandType: Int = ResultItemType.INVALID.type,
        category: SelectableCategory? = null,
        expanded: Boolean = false,
        reloadRef: ((SelectableCategory, Boolean) -> Unit)? = null
    ) : this(attachment, drugDataItems, reference, loadMoreRef, kind, parentExpandType, category, expanded, reloadRef)

    /**
     * Returns the live list, not a copy, so changes made through this property send no
     * RecyclerView notice.
     */
    val drugDataItems: MutableList<KeywordDrugItem> get() = getItems()

    /** Takes the load-more footer off before the next page is added. */
    fun clear() = removeLoadMoreFooter()

    /**
     * Another name for appendItems, so the same position rule applies.
     */
    fun addItems(position: Int, data: List<KeywordDrugItem>) = appendItems(position, data)

    /**
     * Another name for replaceItems: it refills the same list and refreshes every row.
     */
    fun setItems(data: List<KeywordDrugItem>) = replaceItems(data)

    /**
     * Sets only the expanded flag that a category footer reads at its next bind. No rebind is
     * requested.
     */
    fun setLoadMoreEnabled(enabled: Boolean) = setExpanded(enabled)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugDataResultBodyContentViewHolder {
        // The common content layout is the fallback for any viewType that matches none of the
        // branches below.
        var itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_common_content, parent, false)
        when {
            viewType == ResultItemType.DRUG_DATA_COMMON.type -> {
                itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_common_content, parent, false)
            }
            viewType ==  ResultItemType.DRUG_DATA_MANUAL.type -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_manual_content, parent, false)
            }
            viewType ==  ResultItemType.DRUG_DATA_INJECTION.type -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_injection_content, parent, false)
            }
            viewType ==  ResultItemType.DRUG_DATA_LOAD_MORE_FOOTER.type -> {
                // Every footer uses the injection footer layout, whichever kind of row it follows.
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_injection_footer, parent, false)
            }
        }
        // The holder gets no link callback, and each of the three callbacks may be null when the
        // adapter was built without it.
        return DrugDataResultBodyContentViewHolder(
            itemView,
            onSectionToggle,
            onPageChange,
            onCategoryExpand
        )
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun getItemViewType(position: Int): Int {
        return contents[position].expandType
    }

    override fun onBindViewHolder(holder: DrugDataResultBodyContentViewHolder, position: Int) {
        val keywordDrug = contents[position]
        val itemViewType = getItemViewType(position)
        when {
            itemViewType == ResultItemType.DRUG_DATA_COMMON.type -> {
                // For common rows, the detail comes from the category's items at the same index as
                // the row's adapter position, cast to DrugDetail. With two category items, the row
                // at position 3 is left unbound.
                if (keywordDrug.category != null) {
                    if (position < keywordDrug.category!!.items.size) {
                        holder.bindDrugInfo(keywordDrug.category!!.items[position] as DrugDetail, keywordDrug.category!!.key)
                    }
                }
            }
            itemViewType ==  ResultItemType.DRUG_DATA_INJECTION.type -> {
                if (keywordDrug.category != null) {
                    if (position < keywordDrug.category!!.items.size) {
                        // The second argument is passed as true only on this path, where the
                        // detail is read from the category.
                        holder.bindInjection(keywordDrug.category!!.items[position] as DrugDetail, true)
                    }
                }
                // A row that has both a category and an item is bound twice, and the item's bind
                // runs last.
                if (keywordDrug.item!= null) {
                    holder.bindInjection(keywordDrug.item!!)
                }
            }
            itemViewType == ResultItemType.DRUG_DATA_MANUAL.type -> {
                // Manual rows require a non-null attachment, because !! throws on null. The
                // adapter's header is passed along with it.
                holder.bindContent(header, keywordDrug.attachment!!)
            }
        }
        // Holders are recycled, so the divider is reset to visible before the last row hides it.
        // Without the reset, a holder that once showed the last row would keep its divider hidden.
        // With 5 rows, only position 4 hides its divider.
        if (getItemViewType(position) != ResultItemType.DRUG_DATA_LOAD_MORE_FOOTER.type){
            holder.vLine?.visibility = View.VISIBLE
            if (position == this.contents.size - 1)
                holder.vLine?.visibility = View.GONE
        } else {
            // With a category, the footer shows load-more state from the expanded flag. Without
            // one, it shows counts, using -1 as the remaining count when the row has no item.
            if (category != null)
                holder.bindLoadMore(
                    selectedCategory = category, isLoadMore = expanded
                )
            else
                holder.bindLoadMoreCount(footerCount, itemType, keywordDrug.item?.numberOfRestItem ?: -1)
        }
    }

    /**
     * Data is always added at the end of the list; position only sets where the insert notice
     * starts.
     */
    fun appendItems(position: Int, data: List<KeywordDrugItem>) {
        this.contents.addAll(data)
        // For the notice to match the rows actually added, position must be the old size. With 10
        // rows and 3 new ones, passing 10 announces rows 10 to 12.
        notifyItemRangeInserted(position, data.size)
    }

    /**
     * The same list object is cleared and refilled, so references taken from getItems or
     * drugDataItems still see the new rows.
     */
    fun replaceItems(data: List<KeywordDrugItem>) {
        contents.clear()
        contents.addAll(data)
        notifyDataSetChanged()
    }

    fun removeLoadMoreFooter(){
        // Only the first footer row is looked for. indexOfFirst returns -1 when no row is a
        // footer, and the check then leaves the list unchanged.
        val index = contents.indexOfFirst { it.expandType == ResultItemType.DRUG_DATA_LOAD_MORE_FOOTER.type }
        if (index > 0){
            contents.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * No notify is sent, so a footer already on screen keeps its old state until it is bound
     * again.
     */
    fun setExpanded(expanded: Boolean){
        this.expanded = expanded
    }

    /**
     * Returns the adapter's own list, which is the list passed to the constructor.
     */
    fun getItems(): MutableList<KeywordDrugItem> {
        return contents
    }
}
