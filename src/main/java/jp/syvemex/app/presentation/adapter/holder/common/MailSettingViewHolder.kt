/*
 * Shows an email address in a list row. The base class only sets the text, and each subclass binds
 * its own views with ButterKnife in init, so the base is not bound on its own. Confirmed rows also
 * report a delete tap by adapter position.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import jp.syvemex.app.domain.model.AddressConfirmation

open class MailSettingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

    @BindView
    lateinit var tvMailAddress: TextView

    fun bind(mail: AddressConfirmation) {
        setAddressText(mail.address)
    }

    class Unconfirmed(view: View) : MailSettingViewHolder(view) {
        init {
            ButterKnife.bind(this, view)
        }
    }

    class MailConfirmed(
        view: View,
        private val deleteListener: (position: Int) -> Unit
    ) : MailSettingViewHolder(view) {
        init {
            ButterKnife.bind(this, view)
        }

        /**
         * The generated binding wires this to the delete button behind a debouncing listener.
         */
        @OnClick
        fun deleteOnClick() {
            deleteListener(adapterPosition)
        }
    }

    fun setAddressText(address: String?) {
        tvMailAddress.text = address
    }
}
