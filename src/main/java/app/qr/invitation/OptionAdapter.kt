/*
 * Backs a single-choice list of code and name pairs, either statuses or change reasons, chosen
 * once by AdapterType. The add methods fill the matching list and applyItems points currentItems
 * at it. Row taps and selectByCode report an index through listener, and setSelectedIndex records
 * which row is drawn as checked.
 */
package app.qr.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.approach.DrStatus
import app.constants.HashHelper
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.CommonSelectionViewHolder

class OptionAdapter(private val type: AdapterType, private val listener: (Int) -> Unit): RecyclerView.Adapter<CommonSelectionViewHolder>() {
    enum class AdapterType {
        STATUS, REASON
    }
    private var selectedIndex = HashHelper.noValue
    private val statusItems: ArrayList<Pair<String,String>> = arrayListOf()
    private val reasonItems: ArrayList<Pair<String,String>> = arrayListOf()
    /**
     * Exposes the live reason list, not a copy, so edits made through it change what a REASON
     * adapter shows.
     */
    val reasons: ArrayList<Pair<String, String>> get() = reasonItems

    private var currentItems: ArrayList<Pair<String,String>> = arrayListOf()


    // Shows the list that matches the adapter type
    private fun applyItems() {
        // Only the list for this adapter's type is shown; statuses added to a REASON adapter are
        // stored but never displayed.
        currentItems = when (type) {
            AdapterType.STATUS -> statusItems
            AdapterType.REASON -> reasonItems
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return currentItems.count()
    }

    override fun onBindViewHolder(holder: CommonSelectionViewHolder, position: Int) {
        holder.bindContent(currentItems[position].second, selectedIndex == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonSelectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.common_selection_item, parent, false)
        return CommonSelectionViewHolder(view, false, listener)
    }

    /**
     * Both read at selectedIndex, so a selection inside the current list must be set first.
     */
    val selectedCode: String get() = currentItems[selectedIndex].first
    val selectedName: String get() = currentItems[selectedIndex].second

    fun selectByCode(code: String) {
        // indexOfFirst gives -1 when no code matches; the found index goes to listener instead of
        // setting selectedIndex directly.
        val foundIndex = currentItems.indexOfFirst { p -> p.first == code  }
        if(foundIndex > HashHelper.noValue) {
            listener(foundIndex)
        }
    }

    fun addReasons(qrStatus: DrStatus) {
        // A null reason list adds nothing but still refreshes, and a null code or name becomes an
        // empty string; each call appends, so earlier reasons stay.
        qrStatus.changeReasonList?.forEach {
            val code = it.changeReasonCode ?: ""
            val name = it.changeReasonName ?: ""
            reasonItems.add(Pair(code, name))
        }
        applyItems()
    }

    fun addStatuses(list: ArrayList<DrStatus>) {
        list.forEach {
            val code = it.statusCode ?: ""
            val name = it.statusName ?: ""
            statusItems.add(Pair(code, name))
        }
        applyItems()
    }

    /**
     * Nothing is notified here, so the checked row is redrawn only after the caller triggers a
     * rebind.
     */
    fun setSelectedIndex(position: Int) {
        selectedIndex = position
    }
}
