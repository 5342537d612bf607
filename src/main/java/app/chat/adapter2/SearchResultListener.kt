/*
 * Shows search result contents in a flat list and binds each row with the same user plus that
 * row's Content. Taps are not handled here, because the Listener is passed straight to each view
 * holder.
 */
package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Content
import jp.syvemex.app.presentation.adapter.holder.chat.ResultSearchMessageViewHolder

class SearchResultListener(
    context: Context?,
    private val user: User,
    listContent: ArrayList<Content>,
    listener: Listener
) : RecyclerView.Adapter<ResultSearchMessageViewHolder>() {

    private var listener: Listener = listener
    /**
     * The caller's list is kept by reference, so getItemCount always follows its current size.
     */
    private var contents: ArrayList<Content> = listContent
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    interface Listener {
        fun onItemClick(position: Int)
    }

    override fun onBindViewHolder(holder: ResultSearchMessageViewHolder, position: Int) {
        // Every row gets the same user, and only the content changes with position.
        holder.bind(user, contents[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResultSearchMessageViewHolder {
        return ResultSearchMessageViewHolder(
            inflater.inflate(
                R.layout.item_result_search,
                parent,
                false
            ), listener
        )
    }

    override fun getItemCount(): Int {
        return contents.size
    }
}
