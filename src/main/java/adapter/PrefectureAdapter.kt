/*
 * Lists prefectures in a RecyclerView and highlights the row whose id was last passed to
 * setSelectedId or setPrefectures. togglePin moves a pinned item to the top. Row clicks and pin
 * taps from PrefectureHolder go straight to the PrefectureListener. The caller then reports
 * results back through the setters or togglePin, each of which redraws every row.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.meeting4.Prefecture
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.PrefectureHolder

class PrefectureAdapter(
    listPrefecture: ArrayList<Prefecture> = ArrayList(),
    private val interactor: PrefectureListener
) : RecyclerView.Adapter<PrefectureHolder>() {
    private var items: ArrayList<Prefecture> = listPrefecture
    private var prefId: String = ""
    /**
     * Id of the pinned item, or the sentinel "-1" when none is pinned; togglePin checks against
     * it.
     */
    private var pinId: String = "-1"
    private var pinEnabled = true


    private fun getPosById(prefId: String): Int {
        var prefPos = -1
        for (i in this.items.indices) {
            val prefecture: Prefecture = this.items[i]
            if (prefecture.id == prefId) {
                prefPos = i
                break
            }
        }
        return prefPos
    }

    /**
     * Gives an index that puts the selected row about seven rows below the top: selected index 10
     * gives 3, while index 6 or a missing id (-1) gives 0.
     */
    fun getScrollPosition(): Int {
        val selectPos = getPosById(this.prefId)
        return if (selectPos > 6) selectPos - 7 else 0
    }

    internal class IdComparator : Comparator<Prefecture> {
        override fun compare(o1: Prefecture, o2: Prefecture): Int {
            return compareValues(o1.id, o2.id)
        }
    }

    /**
     * compareValues orders false before true, and passing o2 before o1 reverses that, so pinned
     * items sort first.
     */
    internal class PinnedComparator : Comparator<Prefecture> {
        override fun compare(o1: Prefecture, o2: Prefecture): Int {
            return compareValues(o2.pined, o1.pined)
        }
    }

    override fun onBindViewHolder(holder: PrefectureHolder, position: Int) {
        // The selected index is looked up again for every bound row, so after a re-sort the
        // highlight follows the id rather than the old position.
        holder.bindPrefecture(items[position], getPosById(this.prefId) == position, pinEnabled)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrefectureHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_prefecture, parent, false)
        return PrefectureHolder(itemView = viewHolder,
            // リスナー化
            onItemClick = { prefecture -> interactor.onClickItemListener(prefecture) },
            onItemPin = { prefecture -> interactor.onPinItemListener(prefecture) })
    }

    interface PrefectureListener {
        fun onClickItemListener(prefecture: Prefecture)
        fun onPinItemListener(prefecture: Prefecture)
    }

    fun setSelectedId(prefId: String) {
        this.prefId = prefId
        notifyDataSetChanged()
    }

    fun setPrefectures(list: ArrayList<Prefecture>, p: String) {
        items = list
        val prefecture: Prefecture? = list.firstOrNull { pref: Prefecture -> pref.pined }
        pinId = prefecture?.id ?: "-1"
        prefId = p

        notifyDataSetChanged()
    }


    /**
     * Rows are not redrawn here; the flag reaches each row on its next bind.
     */
    fun setPinEnabled(enabled: Boolean) {
        pinEnabled = enabled
    }

    fun togglePin(prefId: String) {
        val prefecture: Prefecture? = items.firstOrNull { pref: Prefecture -> pref.id == prefId }
        if (prefecture != null) {
            if (items.size > 1) if ("-1" != pinId && pinId != prefId) {
                val currentP: Prefecture? = items.firstOrNull { pref: Prefecture -> pref.id == pinId }
                currentP?.pined = false
            }
            pinId = prefId
            prefecture.pined = !prefecture.pined
            // Sorts by id first, then by pinned state; the second sort is stable, so the pinned
            // item moves to the front and the rest stay in id order.
            if (items.size > 1) items.sortWith(IdComparator())
            if (items.size > 1) items.sortWith(PinnedComparator())
            notifyDataSetChanged()
        }
    }

    companion object
}
