package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.AddressConfirmation
import jp.syvemex.app.presentation.adapter.holder.common.MailSettingViewHolder

/**
 * Lists mail addresses as confirmed or unconfirmed rows: getItemViewType picks the type from
 * AddressConfirmation.confirmed, and onCreateViewHolder inflates the matching layout. Only
 * confirmed rows get the delete callback, which reports a position; removeMail then drops that
 * entry and animates just that row away.
 */
class MailListAdapter(private val interactor: ItemClickListener) : RecyclerView.Adapter<MailSettingViewHolder>() {
    private val mails: MutableList<AddressConfirmation> = ArrayList()

    override fun onBindViewHolder(holder: MailSettingViewHolder, position: Int) {
        holder.bind(mails[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailSettingViewHolder {
        return if (viewType == 0)
            MailSettingViewHolder.MailConfirmed(LayoutInflater.from(parent.context).inflate(R.layout.item_notify_mail_setting_confirmed_mail, parent, false), interactor::clickDeleteMail)
        else
            MailSettingViewHolder.Unconfirmed(LayoutInflater.from(parent.context).inflate(R.layout.item_notify_mail_setting_unconfirmed_mail, parent, false))
    }

    override fun getItemCount(): Int = mails.size

    /**
     * Type 0 means confirmed and 1 means not confirmed; onCreateViewHolder treats any type other
     * than 0 as unconfirmed.
     */
    override fun getItemViewType(position: Int): Int = if (!mails[position].confirmed) 1 else 0

    fun setMails(newMails: List<AddressConfirmation>) {
        this.mails.clear()
        this.mails.addAll(newMails)
        notifyDataSetChanged()
    }

    /**
     * The position must be a current index; removeAt throws IndexOutOfBoundsException otherwise.
     */
    fun removeMail(position: Int) {
        this.mails.removeAt(position)
        notifyItemRemoved(position)
    }

    companion object {
    }

    interface ItemClickListener {
        fun clickDeleteMail(position: Int)
    }
}
