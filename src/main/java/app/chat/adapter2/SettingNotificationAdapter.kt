/*
 * Lets the user pick one notification sound from a list. A tap runs onSelectSound, which unchecks
 * the old choice, checks the new one, redraws only the rows that changed and then reports the
 * position to the interactor.
 */
package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.change.NotificationOption
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.chat.SettingNotificationViewHolder

class SettingNotificationAdapter(
    context: Context?,
    private val listNotificationSound: ArrayList<NotificationOption>,
    private val interactor: SoundSelectListener
) : RecyclerView.Adapter<SettingNotificationViewHolder>() {

    interface SoundSelectListener {
        fun onSoundSelected(position: Int)
    }

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SettingNotificationViewHolder {
        return SettingNotificationViewHolder(
            inflater.inflate(R.layout.item_notifi, parent, false),
            ::onSelectSound
        )
    }

    /**
     * Null until the first pick made through this adapter, so options that arrived already checked
     * are not known yet.
     */
    private var selectedPosition: Int? = null

    private fun onSelectSound(position: Int) {
        // For example, with row 2 selected, a tap on row 5 unchecks and redraws row 2, then checks
        // row 5. On the first pick, every flag is cleared and the whole list is refreshed instead.
        selectedPosition?.let {
            listNotificationSound[it].checked = false
            notifyItemChanged(it)
        } ?: run {
            listNotificationSound.forEach {
                it.checked = false
            }
            notifyDataSetChanged()
        }
        listNotificationSound[position].checked = true
        selectedPosition = position
        notifyItemChanged(position)

        // Reported even when the same row is tapped again.
        interactor.onSoundSelected(position)
    }

    override fun onBindViewHolder(holder: SettingNotificationViewHolder, position: Int) {
        holder.bind(listNotificationSound[position])
    }

    override fun getItemCount(): Int = listNotificationSound.size
}
