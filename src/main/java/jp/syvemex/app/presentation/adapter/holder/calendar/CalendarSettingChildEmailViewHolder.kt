/*
 * Row holder for a linked external calendar account: it shows the account name and, while the
 * account is not in sync, a failure notice and an update action. Delete and update taps are
 * reported by adapter position.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.domain.model.OuterCalendarAccount

class CalendarSettingChildEmailViewHolder(
    itemView: View,
    private val onClickRemoveAccount: (Int) -> Unit,
    private val onClickUpdateAccount: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var tvTitle: TextView
    @BindView
    lateinit var tvUpdate: TextView
    @BindView
    lateinit var tvDelete: TextView
    @BindView
    lateinit var tvSyncFailed: TextView

    init {
        ButterKnife.bind(this, itemView)
        // The listeners are set once here rather than on each bind, because they only forward the
        // position read at tap time.
        tvDelete.setOnClickListener { handClickRemoveAccount() }
        tvUpdate.setOnClickListener { handClickUpdateAccount() }
    }

    fun bindAccount(account: OuterCalendarAccount) {
        tvTitle.text = account.account
        updateSyncState(account)
    }

    /**
     * Both branches set both views, so a recycled row never keeps the previous account's state.
     * isGone removes the views from the layout instead of leaving blank space.
     */
    fun updateSyncState(account: OuterCalendarAccount) {
        if (account.sync) {
            tvSyncFailed.isGone = true
            tvUpdate.isGone = true
        } else {
            tvSyncFailed.isVisible = true
            tvUpdate.isVisible = true
        }
    }

    private fun handClickRemoveAccount() {
        onClickRemoveAccount(adapterPosition)
    }

    private fun handClickUpdateAccount() {
        onClickUpdateAccount?.invoke(adapterPosition)
    }

}
