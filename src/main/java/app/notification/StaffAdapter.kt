/*
 * Lists staff entries in a RecyclerView, with an optional loading row added as one extra position
 * past the list while footerVisible is set. replaceStaff and appendStaff update the backing list
 * and send a full or ranged change, and setFooterVisible inserts or removes the extra row. Each
 * staff row is given StaffInteractor.onClickStaff as its click handler, so taps reach the
 * interactor.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.adapter.holder.sidemenu.InnerStaffViewHolder

class StaffAdapter(context: Context, listStaff: ArrayList<Staff>, private val interactor: StaffInteractor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var footerVisible = false

    /**
     * Shares the caller's list rather than a copy, so replaceStaff and appendStaff change it for
     * the caller too.
     */
    private val staff = listStaff

    override fun getItemCount(): Int {
        return if (footerVisible) staff.size + 1 else  staff.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == staff.size) LoadViewType.FOOTER else LoadViewType.PLACEHOLDER
    }

    fun replaceStaff(listStaff: List<Staff>) {
        staff.clear()
        staff.addAll(listStaff)

        notifyDataSetChanged()
    }

    fun appendStaff(listStaff: List<Staff>) {
        // Example: 20 entries plus 10 appended reports positions 20 to 29 as inserted.
        val startPositionToAppend = staff.size
        staff.addAll(listStaff)
        notifyItemRangeInserted(startPositionToAppend, listStaff.size)
    }

    fun setFooterVisible(visible: Boolean) {
        footerVisible = visible

        if (visible.not()) {
            notifyItemRemoved(staff.size)
        } else {
            notifyItemInserted(staff.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? InnerStaffViewHolder)?.bind(staff[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LoadViewType.PLACEHOLDER -> {
                val view = inflater.inflate(R.layout.item_inner_staff, parent, false)
                InnerStaffViewHolder(view, interactor::onClickStaff)
            }
            else -> {
                val view = inflater.inflate(R.layout.listitem_loading, parent, false)
                PlaceholderViewHolder(view)
            }
        }
    }

    interface StaffInteractor {
        fun onClickStaff(position: Int)
    }

    private object LoadViewType {
        const val PLACEHOLDER = 1
        const val FOOTER = 2
    }

}
