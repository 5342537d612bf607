/*
 * Lists status history rows for medical office users under one fixed hospital name, with optional
 * action buttons. Data only grows through addItems, which appends and redraws everything.
 * showActions and hospitalName are set once and passed to every holder, and the holder's two
 * callbacks are forwarded to HistoryListener.
 */
package app.qr.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.response.QRMedicalOfficeUser
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.qrinvitation.QRUserStatusHistoryViewHolder

class MedicalOfficeUserAdapter2(
    private val showActions: Boolean,
    private val hospitalName: String,
    private val interactor: HistoryListener,
) : RecyclerView.Adapter<QRUserStatusHistoryViewHolder>() {
    interface HistoryListener {
        fun onClickStatus(qrMedicalOfficeUser: QRMedicalOfficeUser)

        fun onClickGenerateQR(qrMedicalOfficeUser: QRMedicalOfficeUser)
    }

    private var items: ArrayList<QRMedicalOfficeUser> = arrayListOf()

    /**
     * Appends without clearing, so passing the same page twice shows those users twice; this
     * adapter has no method that empties the list.
     */
    fun addItems(listQRMedicalOfficeUser: List<QRMedicalOfficeUser>) {
        items.addAll(listQRMedicalOfficeUser)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QRUserStatusHistoryViewHolder, position: Int) {
        val item = items[position]
        holder.bind(hospitalName, item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): QRUserStatusHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_user_status_history,
            parent,
            false,
        )
        // The arguments are positional: the generate callback comes before the status callback,
        // the reverse of the interface order.
        return QRUserStatusHistoryViewHolder(
            showActions,
            view,
            { qrMedicalOfficeUser -> interactor.onClickGenerateQR(qrMedicalOfficeUser) },
            { qrMedicalOfficeUser -> interactor.onClickStatus(qrMedicalOfficeUser) },
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
