/*
 * Shows a staff member's name and job type in a list row. It can replace the job type with a fixed
 * label for pharmacy staff from another office, and it toggles a divider view.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.request.StaffUser
import app.util.AppEnvironment
import app.ui.holder.ClickableViewHolder

class ListEmployeeViewHolder(itemView: View) : ClickableViewHolder(itemView) {
    @BindView(R.id.tv_job)
    @JvmField
    var tvJob: TextView? = null
    @BindView(R.id.tv_name)
    @JvmField
    var tvName: TextView? = null
    @BindView(R.id.view)
    @JvmField
    var view: View? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindStaff(
        staffUser: StaffUser,
        showDivider: Boolean = false,
        hideShowAlternate: Boolean = true

    ) {
        tvJob?.text = staffUser.jobTypeName
        tvName?.text = (staffUser.name)

        // The label replaces the job text only when hideShowAlternate is false, officeType is
        // PHARMACY and the staff officeId differs from the current user's, which includes a null
        // current user with a non-null staff officeId.
        if (!hideShowAlternate) {
            val officeId = staffUser.officeId
            val user = AppEnvironment.instance.application.getCurrentUser()
            if (officeId != user?.officeId && staffUser.officeType == OFFICE_TYPE_PHARMACY) {
                tvJob?.text = ALTERNATE_STAFF_USER_NAME
            }

        }

        // view is shown only when showDivider is false.
        view?.setVisible(!showDivider)
    }

    companion object {
        private const val OFFICE_TYPE_PHARMACY = "PHARMACY"
        private const val ALTERNATE_STAFF_USER_NAME = "(\u4ed6\u793e)"
    }
}
