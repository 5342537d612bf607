/*
 * Shows a paged list of DrProfile rows with an optional loading row after the last item, and
 * forwards row and pin clicks to SearchMrListener by position. addItems and setItems change the
 * constructor's list in place, so the caller and the adapter share one list. isLoading decides
 * both itemCount and whether the extra row exists, and the footer is recognised only by its index
 * being equal to items.size. Payload binds update single fields of a row without a full rebind.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.DrProfile
import jp.syvemex.app.presentation.adapter.holder.meeting.SearchMrViewHolder

class SearchMrAdapter(
    private val items: ArrayList<DrProfile>,
    private val listener: SearchMrListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var isLoading = false

    fun addItems(listMr: List<DrProfile>) {
        // Example: with 10 items and 5 new ones, rows 10 to 14 are reported as inserted.
        val currentCount = this.items.size
        this.items.addAll(listMr)
        notifyItemRangeInserted(currentCount, listMr.size)
    }

    fun setItems(listMr: List<DrProfile>) {
        this.items.clear()
        this.items.addAll(listMr)
        notifyDataSetChanged()
    }

    fun setLoadingFooter(isLoading: Boolean) {
        this.isLoading = isLoading
        if (isLoading) {
            // Called after isLoading is set, so itemCount already includes the footer. The
            // footer's index is items.size, right after the last item.
            notifyItemInserted(items.size)
        } else {
            // Called after isLoading is cleared, so itemCount equals items.size. The index passed
            // here is items.size, where the footer was.
            notifyItemRemoved(items.size)
        }
    }

    override fun getItemCount(): Int {
        return if (isLoading) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only reachable while the footer is shown: with 10 items and loading on, itemCount is 11
        // and position 10 gets the progress type.
        return if (position == items.size) TYPE_PROGRESS else TYPE_NORMAL
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>
    ) {
        // No payload means a full change, so the plain bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Keys come from each payload itself plus the members of the first payload that is a Set.
        // Values that match no key, including the Set itself, are skipped.
        val keys: MutableList<Any?> = ArrayList(payloads)
        // A payload may also carry a whole set of changed keys
        val componentKeys = payloads.firstNotNullOfOrNull { it as? Set<*> }
        componentKeys?.let {
            keys.addAll(it)
        }
        for (key in keys) {
            when (key) {
                "KEY_NAME" -> (holder as? SearchMrViewHolder)?.setUserName(items[position].name)

                "KEY_OFFICE" -> (holder as? SearchMrViewHolder)?.setOfficeName(items[position].office)
                "KEY_AVATAR" -> (holder as? SearchMrViewHolder)?.bindAvatar(items[position])
                "KEY_JOB_TYPE_NAME" -> (holder as? SearchMrViewHolder)?.setBadge(
                    items[position].jobType
                )

                "KEY_PIN_STATE" -> {
                    // A null pinned value skips only this key, and the loop goes on with the rest.
                    val setPinned = items[position].pinned ?: continue
                    (holder as? SearchMrViewHolder)?.setPinned(setPinned)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the progress one gets a normal row.
        return when (viewType) {
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.listitem_loading, parent, false
                )
                PlaceholderViewHolder(view)
            }

            TYPE_NORMAL -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_list_search_mr, parent, false
                )
                SearchMrViewHolder(view, onClickItemListener = { listener.onClickItem(it) },
                    onClickPinListener = { listener.onClickPin(it) })
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_list_search_mr, parent, false
                )
                SearchMrViewHolder(view, onClickItemListener = { listener.onClickItem(it) },
                    onClickPinListener = { listener.onClickPin(it) })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SearchMrViewHolder)?.bind(items[position])
    }


    interface SearchMrListener {
        fun onClickItem(position: Int)
        fun onClickPin(position: Int)
    }

    companion object {
        /**
         * The values only need to differ from each other, since getItemViewType and
         * onCreateViewHolder both read them.
         */
        private const val TYPE_NORMAL = 2
        private const val TYPE_PROGRESS = 1
    }
}
