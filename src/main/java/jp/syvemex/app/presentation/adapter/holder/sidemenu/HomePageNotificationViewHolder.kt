/*
 * Binds a home-page notification row with an office name, a formatted date, a message chosen by
 * notification type, an optional detail label, an unseen marker and an optional link. bind acts
 * only for view type 1 and hands off to bindNotification. bindNotification resets the label, the
 * marker and the link styling on every call, so recycled holders do not carry them over. The link
 * is underlined and clickable only when it is non-empty, and a tap passes the bind-time position
 * and the link to the optional callback. Every view field is nullable, so a missing view is
 * skipped through safe calls.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu

import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.nullIfEmpty
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.HomePageNotification
import jp.syvemex.app.domain.model.User
import net.cachapa.expandablelayout.ExpandableLayout
import app.util.AppEnvironment
import app.util.DateFormatter

class HomePageNotificationViewHolder(itemView: View, private val onClickItem: ((Int, String) -> Unit)? = null)
    : RecyclerView.ViewHolder(itemView) {

    @JvmField @BindView(R.id.rl_notification_header) var rlNotificationHeader: RelativeLayout? = null
    @JvmField @BindView(R.id.tv_content) var tvContent: TextView? = null
    @JvmField @BindView(R.id.tv_hospital) var tvHospital: TextView? = null
    @JvmField @BindView(R.id.iv_unseen) var ivUnSeen: AppCompatImageView? = null
    @JvmField @BindView(R.id.tv_date) var tvDate: TextView? = null
    @JvmField @BindView(R.id.exp_notification_body) var expNotificationBody: ExpandableLayout? = null
    @JvmField @BindView(R.id.iv_drop_down) var ivDropDown: AppCompatImageView? = null
    @JvmField @BindView(R.id.tv_label) var tvLabel: TextView? = null
    @JvmField @BindView(R.id.tv_link) var tvLink: TextView? = null

    private val currentUser: User by lazy { AppEnvironment.application.getLoggedInUser() ?: User() }

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(position: Int, notification: HomePageNotification, itemType: Int) {
        // Only items of view type 1 are bound here
        if (itemType == 1) {
            bindNotification(position, notification)
        }
    }

    private fun bindNotification(position: Int, notification: HomePageNotification) {
        tvHospital?.text = notification.officeName

        notification.date?.let {
            // The date pattern is read from a string resource on each bind; when notification.date
            // is null, tvDate is not touched.
            val dateFormat = AppEnvironment.getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_1)
            tvDate?.text = DateFormatter.getDateFormat(dateFormat).format(it)
        }

        // The label is hidden first and shown again only for OUTPATIENT_CHARGE with a detail that
        // nullIfEmpty keeps, so a stale label never survives recycling.
        tvLabel?.setVisible(false)
        // Types are compared as plain strings against the enum's type values; other type strings
        // set no content text here.
        if (notification.type == NotificationType.APPROVED_DRUG.type) {
            tvContent?.text = itemView.context.getString(R.string.AP5110_APPROVED_DRUG)
        } else if (notification.type == NotificationType.OUTPATIENT_CHARGE.type) {
            tvContent?.text = itemView.context.getString(R.string.AP5110_OUTPATIENT_CHARGE)

            notification.detail?.nullIfEmpty()?.let {
                tvLabel?.setVisible(true)
                tvLabel?.text = it
            }
        }

        if (notification.isSeen) {
            ivUnSeen?.visibility = View.INVISIBLE
        } else {
            ivUnSeen?.visibility = View.VISIBLE
        }

        tvLink?.apply {
            val link = notification.link?.nullIfEmpty()
            if (link != null) {

                // The underline bit is OR-ed into the existing paint flags so the other flags are
                // kept; the else branch clears only that bit with and/inv.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setTextColor(ContextCompat.getColor(itemView.context, R.color.qr_link_text))

                // position is captured when the row is bound, not read when it is clicked, and the
                // callback is skipped when none was given.
                setOnClickListener { onClickItem?.invoke(position, link) }

            } else {
                // The click listener set for an earlier linked item is removed here, so a
                // recycled holder does not react to taps.
                setOnClickListener(null)
                paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                setTextColor(ContextCompat.getColor(itemView.context, R.color.common_text_primary))
            }
        }
    }

    companion object {

        /**
         * Each entry's type string is what HomePageNotification.type is compared against in
         * bindNotification.
         */
        enum class NotificationType(val type: String) {
            APPROVED_DRUG("APPROVED_DRUG"),
            OUTPATIENT_CHARGE("OUTPATIENT_CHARGE")
        }
    }
}
