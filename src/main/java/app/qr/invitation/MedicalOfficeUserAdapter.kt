/*
 * Shows a replaceable list of medical office users, one layout per row, where each row offers two
 * buttons routed to Listener. setItems and clear rebuild the whole list with a full refresh, and
 * onBindViewHolder hands each holder the user at its position.
 */
package app.qr.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.response.QRMedicalOfficeUser
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.qrinvitation.QRMedicalOfficeUserViewHolder

class MedicalOfficeUserAdapter(
    private val interactor: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onClickBtnQRGenerate(qrMedicalOfficeUser: QRMedicalOfficeUser)
        fun onClickBtnViewStatus(qrMedicalOfficeUser: QRMedicalOfficeUser)
    }

    private var items : ArrayList<QRMedicalOfficeUser> = arrayListOf()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents in place rather than appending, so repeated calls never accumulate
     * rows.
     */
    fun setItems(listQRMedicalOfficeUser : List<QRMedicalOfficeUser>) {
        items.clear()
        items.addAll(listQRMedicalOfficeUser)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is QRMedicalOfficeUserViewHolder -> {
                val item = items[position]
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_qr_office_user, parent, false)
        // The holder takes the QR generate callback first and the view status callback second;
        // swapping the lambdas would route each button to the wrong listener method.
        return QRMedicalOfficeUserViewHolder(view, { it ->  interactor.onClickBtnQRGenerate(it)},{ it -> interactor.onClickBtnViewStatus(it)})
    }
}
