/*
 * Lists staff members for sharing, with selection marks and an optional loading footer. The staff
 * list and the selection map are the caller's own objects, shared by reference. addStaffs and
 * setStaffs change the list, setLoading adds or removes the footer row at index staffs.size, and a
 * payload rebind refreshes only the selection mark from selectedStaffs. Clicks pass the holder's
 * Int straight to StaffListListener.
 */
package app.share.staff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.adapter.viewholder.ShareStaffViewHolder

class StaffAdapter(
    context: Context?,
    listStaff: ArrayList<Staff>,
    selectedStaff: MutableMap<String, Staff>,
    private val interactor: StaffListListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface StaffListListener {
        fun onClickItemListener(position: Int)
    }

    private val staffs: ArrayList<Staff> = listStaff
    /**
     * Passed to holders on each bind and payload update, so changes to it show only after the
     * caller notifies those rows.
     */
    private val selectedStaffs: MutableMap<String, Staff> = selectedStaff
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var showLoading = false

    /**
     * Only the appended range is notified; with 15 staffs and 5 added, positions 15 to 19 are
     * inserted.
     */
    fun addStaffs(listStaff: List<Staff>) {
        val initPosition = staffs.size
        staffs.addAll(listStaff)
        notifyItemRangeInserted(initPosition, listStaff.size)
    }

    fun setStaffs(items: List<Staff>) {
        staffs.clear()
        staffs.addAll(items)
        notifyDataSetChanged()
    }

    fun setLoading(isLoading: Boolean) {
        this.showLoading = isLoading
        if (isLoading) {
            notifyItemInserted(staffs.size)
        } else {
            notifyItemRemoved(staffs.size)
        }
    }

    override fun getItemCount(): Int {
        return if (showLoading) {
            staffs.size + 1
        } else {
            staffs.size
        }
    }

    // The row right after the last staff is the loading indicator
    override fun getItemViewType(position: Int): Int {
        // This test ignores showLoading; with 10 staffs and loading on, getItemCount is 11 and
        // position 10 is the footer, while with loading off position 10 does not exist.
        return if (position == staffs.size) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_STAFF
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind through the two-argument overload.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // The payload contents are not read; each entry triggers one selection refresh of the
            // staff at this position, and the placeholder is skipped.
            payloads.forEach { _ ->
                when (holder) {
                    is ShareStaffViewHolder -> {
                        val staff = staffs[position]
                        holder.updateSelection(staff, selectedStaffs)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_STAFF) {
            val view = inflater.inflate(R.layout.item_share_staff, parent, false)
            return ShareStaffViewHolder(view, { direction ->
                interactor.onClickItemListener(direction)
            })
        } else {
            val view: View = inflater.inflate(R.layout.listitem_loading, parent, false)
            return PlaceholderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShareStaffViewHolder -> {
                val staff = staffs[position]
                holder.bind(staff, selectedStaffs)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 2
        private const val VIEW_TYPE_STAFF = 1
    }
}
