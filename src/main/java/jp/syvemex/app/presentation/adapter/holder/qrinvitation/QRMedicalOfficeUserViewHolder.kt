/*
 * Binds one medical-office user row in a RecyclerView: it shows the user's name, decides whether
 * the QR invitation button appears, and labels the status button with the last status name. Both
 * click listeners are set once in init and pass on whichever user the holder was last bound to, so
 * bind must run before either button can be tapped.
 */
package jp.syvemex.app.presentation.adapter.holder.qrinvitation

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.setTextOrHide
import app.response.QRMedicalOfficeUser

class QRMedicalOfficeUserViewHolder(itemView: View,
        onClickBtnQRGenerate: (QRMedicalOfficeUser) -> Unit,
        onClickBtnViewStatus: (QRMedicalOfficeUser) -> Unit) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set by bind and read by both click listeners at tap time, so after recycling the callbacks
     * receive the newly bound user rather than an earlier one; a tap before the first bind would
     * read an uninitialized lateinit property.
     */
    lateinit var qrMedicalOfficeUser: QRMedicalOfficeUser

    /*-----------------------------------------------------------------------------
     Binding
     -----------------------------------------------------------------------------*/
    @BindView
    lateinit var userName: TextView
    @BindView
    lateinit var btnQRGenerate: Button
    @BindView
    lateinit var btnViewStatus: Button
    /*-----------------------------------------------------------------------------
     Initialization
     -----------------------------------------------------------------------------*/
    init {
        ButterKnife.bind(this, itemView)
        btnQRGenerate.setOnClickListener { onClickBtnQRGenerate(qrMedicalOfficeUser) }
        btnViewStatus.setOnClickListener { onClickBtnViewStatus(qrMedicalOfficeUser) }
    }

    /*-----------------------------------------------------------------------------
    Bind data with view
    -----------------------------------------------------------------------------*/
    fun bind(qrMedicalOfficeUser: QRMedicalOfficeUser) {
        this.qrMedicalOfficeUser = qrMedicalOfficeUser
        bindName(qrMedicalOfficeUser)
        bindButtons(qrMedicalOfficeUser)
    }

    private fun bindName(qrMedicalOfficeUser: QRMedicalOfficeUser) {
        userName.setTextOrHide(qrMedicalOfficeUser.displayName)
    }

    /**
     * Visibility is set in both branches because a recycled holder keeps whatever state the
     * previous user left. A registered user, whatever the status code, gets GONE, and so does an
     * unregistered user whose code is "05".
     */
    private fun bindButtons(qrMedicalOfficeUser: QRMedicalOfficeUser) {
        // The invite button is hidden once the user is registered or the last status code is "05"
        if (!qrMedicalOfficeUser.isRegistered && qrMedicalOfficeUser.lastStatusCode != "05") {
            btnQRGenerate.visibility = View.VISIBLE
        } else {
            btnQRGenerate.visibility = View.GONE
        }
        btnViewStatus.setTextOrHide(qrMedicalOfficeUser.lastStatusName)
    }

}
