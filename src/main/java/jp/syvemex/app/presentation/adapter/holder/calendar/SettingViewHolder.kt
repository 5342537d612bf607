/*
 * Base holder for calendar setting rows, with Member as a notification row. Member binds its views
 * through ButterKnife, reports taps on the row layout by adapter position, and shows each
 * EventNotification as one line built from its time, time unit and delivery type.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.EventNotification

open class SettingViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    class Member(itemView: View, private val onItemClick: (pos: Int) -> Unit) : SettingViewHolder(itemView) {

        @BindString
        lateinit var textInvalidAccount: String

        @JvmField
        @BindView
        var llItemSetting: LinearLayout? = null

        @JvmField
        @BindView
        var tvSettingNotification : TextView ? = null

        init {
            ButterKnife.bind(this, itemView)

            llItemSetting?.setOnClickListener {
                onItemClick.invoke(adapterPosition)
            }
        }

        private val EventNotification.text: String
            get() {
                // The unit part starts with the desktop label when type contains the desktop type
                // string, and with the mail label otherwise, a null type included; type itself
                // follows the label.
                val unit = if (type?.contains(AppEnvironment.getString2(R.string.AP4004_type_desktop)) == true) {
                    "${AppEnvironment.getString2(R.string.AP4004_text_show_type_desktop)}$type"
                } else {
                    "${AppEnvironment.getString2(R.string.AP4004_text_show_type_mail)}$type"
                }

                // For time 10, unitTime U and a desktop type T, the text is 10, U, the desktop
                // label and T joined with no separators.
                return "$time$unitTime$unit"
            }

        fun bind(eventNotification: EventNotification) {
            tvSettingNotification?.text = eventNotification.text
        }
    }
}
