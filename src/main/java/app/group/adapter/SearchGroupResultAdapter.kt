/*
 * Displays content search results held in a ContentSearchResult, with an optional loading row
 * after the last result. The position equal to the result count maps to the loading view type, and
 * any unknown type falls back to a result row. replaceResults swaps the whole result object, while
 * appendResults joins the new page onto the held results. Both redraw every row, and clicks pass
 * the row's Content to the listener.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Content
import jp.syvemex.app.domain.model.common.ContentSearchResult
import jp.syvemex.app.presentation.adapter.holder.group.SearchGroupResultViewHolder

class SearchGroupResultAdapter(
    private var contentResult: ContentSearchResult?,
    private val interactor: OnItemClickListener
) : RecyclerView.Adapter<SearchGroupResultViewHolder>() {
    private var loadingVisible: Boolean = false

    companion object {
        private val TYPE_ITEM = 1
        private val TYPE_LOADING = 2
    }

    interface OnItemClickListener {
        fun onClickItem(content: Content)
    }

    fun replaceResults(contentRes: ContentSearchResult) {
        this.contentResult = contentRes
        notifyDataSetChanged()
    }

    fun appendResults(contentRes: ContentSearchResult) {
        // Builds a new list of old plus new results and writes it back into the held result
        // object, so getItemCount grows with it; 20 held plus 20 new gives 40.
        val contents = java.util.ArrayList<Content>()

        if (contentResult != null && contentResult!!.results != null) {
            contents.addAll(contentResult!!.results!!)
        }

        contents.addAll(contentRes.results)

        contentResult?.results = contents

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchGroupResultViewHolder, position: Int) {
        (holder as? SearchGroupResultViewHolder.ViewHolder)?.let {
            val content = contentResult!!.results[position]
            it.bind(content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchGroupResultViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                SearchGroupResultViewHolder.ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_search_group_result, parent, false),
                    interactor::onClickItem
                )
            }
            TYPE_LOADING -> {
                SearchGroupResultViewHolder.DefaultViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.listitem_loading, parent, false)
                )
            }
            else -> {
                SearchGroupResultViewHolder.ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_search_group_result, parent, false),
                    interactor::onClickItem
                )
            }
        }
    }


    /**
     * For example, 15 results with the footer shown gives 16 rows; a null result or null results
     * list counts as zero.
     */
    override fun getItemCount(): Int = (contentResult?.results?.size ?: 0) + if (loadingVisible) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // When there are no results, position 0 is the loading type.
            contentResult?.results?.size ?: 0 -> TYPE_LOADING
            else -> TYPE_ITEM
        }
    }

    fun setFooterVisible(visible: Boolean) {
        loadingVisible = visible
        if (visible) {
            // The flag is already set here, so itemCount - 1 is the new footer position, equal to
            // the result count.
            notifyItemInserted(itemCount - 1)
        } else {
            // The flag is already cleared here, so itemCount equals the result count, which is
            // where the footer was.
            notifyItemRemoved(itemCount)
        }
    }
}
