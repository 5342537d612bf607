/*
 * Adapts a growing list of web lectures for a RecyclerView, with an optional loading row after the
 * last lecture. Pages are appended with addLectures, and setShowLoading adds or removes the footer
 * row. getItemCount and getItemViewType both derive the footer from showLoading and the list size.
 * A bind carrying the KEY_STATUS payload refreshes only a lecture's status and does not rebind the
 * whole row.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.WebLecture
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.weblecture.ListWebLectureViewHolder

/**
 * Payload marker passed with a change notification so that only the lecture status is rebound.
 */
private const val KEY_STATUS = "KEY_STATUS"

class AdapterCallbacks(private val listWebLecture: ArrayList<WebLecture>, private val mode: Int, private val interactor: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, one extra row sits at index listWebLecture.size and shows the loading layout.
     */
    private var showLoading: Boolean = false

    fun addLectures(listWebLecture: List<WebLecture>) {
        val sizeOld = this.listWebLecture.size
        this.listWebLecture.addAll(listWebLecture)
        // Inserted rows start at the old size. With 10 lectures and 5 added, positions 10 to 14
        // are announced.
        notifyItemRangeInserted(sizeOld, listWebLecture.size)
    }

    fun clearLectures() {
        listWebLecture.clear()
        notifyDataSetChanged()
    }

    fun setShowLoading(show: Boolean) {
        this.showLoading = show
        if (show) {
            // After the flag is set, itemCount already includes the footer, so itemCount - 1 is
            // its index (10 lectures gives 10).
            notifyItemInserted(itemCount - 1)
        } else {
            // With the flag cleared, itemCount equals the lecture count, which is also the index
            // the footer occupied.
            notifyItemRemoved(itemCount)
        }
    }

    override fun getItemCount(): Int {
        return if (showLoading) {
            listWebLecture.size + 1
        } else {
            listWebLecture.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the index just past the lectures maps to the loading type, and that index exists
        // only while showLoading is true.
        return if (position == listWebLecture.size) TYPE_LOADING else TYPE_LIST
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads are flattened. Top-level entries are kept, and the elements of the first
            // Set payload are added as well, so KEY_STATUS is found either way.
            val payloadsAll = ArrayList<Any>(payloads)
            (payloads.firstOrNull { it is Set<*> } as Set<*>?)?.let { payloadsAll.addAll(it.filterNotNull()) }

            for (payload in payloadsAll) {
                when (payload) {
                    // A safe cast skips the loading placeholder, which has no status to refresh.
                    KEY_STATUS -> (holder as? ListWebLectureViewHolder)?.bindStatus(listWebLecture[position])
                    else -> {}
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_LIST gets the loading placeholder.
        return if (viewType == TYPE_LIST) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_web_lecture, parent, false)
            ListWebLectureViewHolder(view, mode, interactor::onClickItem)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_loading, parent, false)
            PlaceholderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ListWebLectureViewHolder)?.bind(listWebLecture[position])
    }

    interface OnItemClickListener {
        fun onClickItem(position: Int)
    }

    companion object WebLectureCompanion {
        private const val TYPE_LOADING = 1
        private const val TYPE_LIST = 2
    }
}
