/*
 * Shows staff in up to two expandable sections, medical staff first and other staff second. When
 * one list is null or empty, everything collapses into a single section that holds whichever list
 * has entries. The section count, child count, child view type and header binding all make the
 * same empty check, so these four methods must be changed together. The adapter also serves as the
 * sticky-header callbacks.
 */
package app.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ExpandableRecyclerAdapter
import app.office.view.ExpandableHeaderViewHolder
import app.ui.holder.ClickableViewHolder
import app.widget.decoration.StickyHeaderDecoration
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.request.StaffUserList
import jp.syvemex.app.presentation.adapter.holder.group.ListEmployeeHeaderViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.ListEmployeeViewHolder

class StaffSectionAdapter(
    context: Context,
    private val staffs: StaffUserList
) : ExpandableRecyclerAdapter<ListEmployeeHeaderViewHolder, ClickableViewHolder>(),
    StickyHeaderDecoration.Callbacks<ExpandableHeaderViewHolder> {

    override fun getSectionCount(): Int {
        return when {
            // There are two sections only when both lists have entries. When both are empty there
            // is still one section, with no children.
            staffs.medicalStaffUsers.isNullOrEmpty() || staffs.otherStaffUsers.isNullOrEmpty() -> 1
            else -> 2
        }
    }

    /**
     * Type 0 reads from medical staff and type 1 from other staff. bindChildItem relies on this
     * choice rather than on the section number.
     */
    override fun getChildViewType(section: Int, position: Int): Int {
        return when (section) {
            0 -> if (staffs.medicalStaffUsers.isNullOrEmpty()) 1 else 0
            else -> 1
        }
    }

    /**
     * For example, with 3 medical and 2 other staff, section 0 has 3 children and section 1 has 2.
     * With 0 medical and 4 other staff, the one section has 4 children.
     */
    override fun getChildCount(section: Int): Int {
        return when (section) {
            0 ->
                when {
                    staffs.medicalStaffUsers.isNullOrEmpty() -> staffs.otherStaffUsers?.size ?: 0
                    else -> staffs.medicalStaffUsers?.size ?: 0
                }

            else -> staffs.otherStaffUsers?.size ?: 0
        }
    }

    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_employee_request,
            parent, false
        )
        return ListEmployeeViewHolder(view)
    }

    override fun bindChildItem(
        childHolder: ClickableViewHolder,
        section: Int,
        position: Int,
        type: Int
    ) {
        // Any holder that is not a ListEmployeeViewHolder is left unbound.
        if (childHolder is ListEmployeeViewHolder) {
            when (type) {
                0 ->
                    staffs.medicalStaffUsers?.get(position)?.let {
                        // The second argument is true only for the last medical row. For example,
                        // with 3 medical staff, only position 2 gets true.
                        childHolder.bindStaff(
                            it,
                            position == staffs.medicalStaffUsers!!.size - 1
                        )
                    }

                // Other-staff rows always pass false for both flags, even on the last row.
                1 -> staffs.otherStaffUsers?.get(position)?.let {
                    childHolder.bindStaff(
                        it,
                        false,
                        false
                    )
                }
            }
        }
    }

    override fun createHeaderViewHolder(parent: ViewGroup): ListEmployeeHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_child_emploee_header,
            parent, false
        )
        return ListEmployeeHeaderViewHolder(view)
    }

    override fun bindSectionHeader(sectionHolder: ListEmployeeHeaderViewHolder, section: Int) {
        when (section) {
            0 ->
                when {
                    // A single section that holds other staff still gets the other-staff title.
                    // Its flag is true only when both lists are empty.
                    staffs.medicalStaffUsers.isNullOrEmpty() ->
                        sectionHolder.bindHeader(
                            R.string.AP8101_TITLE_EMPLOYEE_OTHER,
                            staffs.otherStaffUsers.isNullOrEmpty()
                        )

                    else ->
                        sectionHolder.bindHeader(
                            R.string.AP8101_TITLE_EMPLOYEE_MEDICAL,
                            staffs.medicalStaffUsers.isNullOrEmpty()
                        )
                }

            1 ->
                sectionHolder.bindHeader(
                    R.string.AP8101_TITLE_EMPLOYEE_OTHER,
                    staffs.otherStaffUsers.isNullOrEmpty()
                )
        }

    }

    /**
     * The sticky header holder receives no data at bind time.
     */
    override fun bindHeader(header: ExpandableHeaderViewHolder, position: Int) {
    }

    override fun createViewHolder(parent: RecyclerView, position: Int): ExpandableHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_group_search_header,
            parent,
            false
        )
        return ExpandableHeaderViewHolder(view)
    }

    /**
     * A position counts as a header when its view type is 1001.
     */
    override fun isHeader(position: Int): Boolean = getItemViewType(position) == 1001

    companion object
}
