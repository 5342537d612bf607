/*
 * Shows past search texts as a plain list and reports a tapped entry to onClickItem. The view
 * holder is given onClickListener, which turns a row position back into its SearchHistory before
 * calling the callback.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.meeting.model.SearchHistory
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.meeting.SearchHistoryViewHolder

class SearchHistoryAdapter(
        private var listSearchHistory: List<SearchHistory>,
        private val onClickItem: (SearchHistory) -> Unit
) : RecyclerView.Adapter<SearchHistoryViewHolder>() {

    private fun getItem(position: Int): SearchHistory {
        return listSearchHistory[position]
    }

    private fun onClickListener(position: Int) {
        onClickItem(getItem(position))
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.textSearch.text = getItem(position).searchText
        // The arrow is hidden on every bind. When imgArrowNext is null, the safe call skips the
        // change.
        holder.imgArrowNext?.visibility = View.GONE
    }

    override fun getItemCount(): Int = listSearchHistory.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder =
            SearchHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_search, parent, false), ::onClickListener)
}
