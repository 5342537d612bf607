/*
 * Binds one user card showing the user's name, the office, a status history list and an invite
 * button, and its behavior is split by isOfficeMode, which is fixed at construction. In office
 * mode the info area is clickable and reports the status, the invite button is hidden and only the
 * latest history entry is listed. Otherwise the invite button is shown and clickable and the full
 * history is listed. init sets the one relevant listener and builds an inner RecyclerView whose
 * adapter is reused for every bind.
 */
package jp.syvemex.app.presentation.adapter.holder.qrinvitation

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.widget.decoration.DividerDecoration
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.presentation.adapter.qrinvitation.QRUserHistoryStatusAdapter
import app.response.QRMedicalOfficeUser
import app.util.AppEnvironment

class QRUserStatusHistoryViewHolder(
    private val isOfficeMode: Boolean, itemView: View,
    onClickBtnQRGenerate: (QRMedicalOfficeUser) -> Unit,
    onClickStatus: (QRMedicalOfficeUser) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Read by the single click listener when it is tapped, so bind must have run first; the
     * listener then always reports the user currently bound.
     */
    private lateinit var qrMedicalOfficeUser: QRMedicalOfficeUser
    private var historyAdapter: QRUserHistoryStatusAdapter
    private var hospitalName: String = ""

    /*-----------------------------------------------------------------------------
     Binding
     -----------------------------------------------------------------------------*/
    @BindView
    lateinit var tvUserName: TextView
    @BindView
    lateinit var tvMedicalOffice: TextView
    @BindView
    lateinit var rvHistory: RecyclerView
    @BindView
    lateinit var btnQRGenerate: Button
    @BindView
    lateinit var ivNext: ImageView
    @BindView
    lateinit var tvHistory: TextView
    @BindView
    lateinit var rlInfo: RelativeLayout
    /*-----------------------------------------------------------------------------
     Initialization
     -----------------------------------------------------------------------------*/

    init {
        ButterKnife.bind(this, itemView)
        if (isOfficeMode) {
            rlInfo.setOnClickListener { onClickStatus(qrMedicalOfficeUser) }
        } else {
            btnQRGenerate.setOnClickListener { onClickBtnQRGenerate(qrMedicalOfficeUser) }
        }

        // One adapter per holder, created here and refilled through setItems on each bind instead
        // of being rebuilt.
        historyAdapter = QRUserHistoryStatusAdapter()
        rvHistory.setHasFixedSize(true)
        rvHistory.layoutManager = LinearLayoutManager(rvHistory.context)
        rvHistory.adapter = historyAdapter
        val dividerDecoration = DividerDecoration(DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(rvHistory.context, R.drawable.divider_common_space_8dp))
        }
        rvHistory.addItemDecoration(dividerDecoration)
    }

    /*-----------------------------------------------------------------------------
    Bind data with view
    -----------------------------------------------------------------------------*/
    fun bind(hospitalName: String, qrMedicalOfficeUser: QRMedicalOfficeUser) {
        this.hospitalName = hospitalName
        // Both fields are assigned before the helper calls because bindHeader, bindButton and
        // bindHistory read them rather than taking parameters.
        this.qrMedicalOfficeUser = qrMedicalOfficeUser
        bindHeader()
        bindButton()
        bindHistory()
    }

    private fun bindHeader() {
        tvUserName.setTextOrHide(qrMedicalOfficeUser.displayName)
        tvMedicalOffice.setTextOrHide(hospitalName)
        if (isOfficeMode) {
            ivNext.visibility = View.VISIBLE
            btnQRGenerate.visibility = View.GONE
        } else {
            ivNext.visibility = View.GONE
            btnQRGenerate.visibility = View.VISIBLE
        }
    }

    private fun bindHistory() {
        // A null or empty history hides both the list and its heading, which lets the else branch
        // call last() on a list that is non-null and non-empty.
        if (qrMedicalOfficeUser.historyList.isNullOrEmpty()) {
            rvHistory.visibility = View.GONE
            tvHistory.visibility = View.GONE
        } else {
            rvHistory.visibility = View.VISIBLE
            tvHistory.visibility = View.VISIBLE
            // In office mode only a single history entry is shown
            historyAdapter.setItems(if (isOfficeMode) arrayListOf(qrMedicalOfficeUser.historyList!!.last()) else qrMedicalOfficeUser.historyList)
        }
    }

    /**
     * Text, enabled state and alpha are reset in both branches so a recycled holder never keeps
     * the previous user's disabled look. Registered users see the button disabled at 30% opacity.
     * In office mode bindHeader has already set this button GONE.
     */
    private fun bindButton() {
        if (qrMedicalOfficeUser.isRegistered) {
            btnQRGenerate.text = AppEnvironment.application.getString(R.string.QR_INVITATION_USER_STATUS_REGISTERED_)
            btnQRGenerate.isEnabled = false
            btnQRGenerate.alpha = .3f
        } else {
            btnQRGenerate.text = AppEnvironment.application.getString(R.string.QR_INVITATION_USER_INVITE_QR_BTN)
            btnQRGenerate.isEnabled = true
            btnQRGenerate.alpha = 1f
        }
    }
}
