/*
 * Binds one search-result row for a medical office. The name and the address are each passed
 * through setTextOrHide, and the status line gets one of two string resources depending on the
 * activated flag. The whole row is clickable and reports the office that bind last stored.
 */
package jp.syvemex.app.presentation.adapter.holder.qrinvitation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setCharSequence
import jp.syvemex.app.common.extension.setTextOrHide
import app.response.QRMedicalOffice

class SearchQRMedicalOfficeViewHolder(itemView: View, onClickItemListener: (QRMedicalOffice) -> Unit) : RecyclerView.ViewHolder(itemView) {

    /**
     * Assigned by bind and read when the row is tapped, so a recycled row reports its current
     * office; a tap before the first bind would read an uninitialized lateinit property.
     */
    lateinit var qrMedicalOffice: QRMedicalOffice

    /*-----------------------------------------------------------------------------
     Binding
     -----------------------------------------------------------------------------*/
    @BindView
    lateinit var officeName: TextView
    @BindView
    lateinit var officeAddress: TextView
    @BindView
    lateinit var officeStatus: TextView
    /*-----------------------------------------------------------------------------
     Initialization
     -----------------------------------------------------------------------------*/
    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { onClickItemListener(qrMedicalOffice) }
    }

    /*-----------------------------------------------------------------------------
    Bind data with view
    -----------------------------------------------------------------------------*/
    fun bind(qrMedicalOffice: QRMedicalOffice) {
        this.qrMedicalOffice = qrMedicalOffice
        bindName(qrMedicalOffice.displayName)
        bindAddress(qrMedicalOffice.address)
        bindStatus(qrMedicalOffice.activated)
    }

    private fun bindName(name: String?) {
        officeName.setTextOrHide(name)
    }

    private fun bindAddress(address: String?) {
        officeAddress.setTextOrHide(address)
    }

    /**
     * Both outcomes set the text, so rebinding a recycled row always replaces the previous
     * office's status; true maps to the active-status string and false to the inactive one.
     */
    private fun bindStatus(activated: Boolean) {
        if (activated) {
            officeStatus.setCharSequence(itemView.context.getText(R.string.QR_INVITATION_OFFICE_ACTIVE_STATUS))
        } else {
            officeStatus.setCharSequence(itemView.context.getText(R.string.QR_INVITATION_OFFICE_INACTIVE_STATUS))
        }
    }
}
