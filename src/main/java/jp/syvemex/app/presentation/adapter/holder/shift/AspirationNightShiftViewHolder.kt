/*
 * Binds one night-shift suggestion row: the deleted flag sets the row's enabled state, background
 * and bottom divider, and the date is shown as month, day and weekday name. The click listeners
 * are set once in init, and they only forward taps while the views are enabled, so the latest bind
 * call decides whether taps reach the callbacks. Both callbacks receive the holder's adapter
 * position, which is read at the moment of the tap.
 */
package jp.syvemex.app.presentation.adapter.holder.shift

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Calendar
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.NightShiftSuggestItem
import app.util.DateFormatter
import util.DateUtils2
import app.ui.holder.ClickableViewHolder

class AspirationNightShiftViewHolder(itemView: View, onClickItem: (Int) -> Unit, onClickButtonDeleteItem: (Int) -> Unit) :
    ClickableViewHolder(itemView) {

    @BindView(R.id.tvDateOffWork)
    lateinit var tvDateOffWork: TextView

    @BindView(R.id.btnDeleteAspiration)
    lateinit var btnDeleteAspiration: ImageView

    @BindView(R.id.lnlParent)
    lateinit var lnlParent: LinearLayout


    @BindView(R.id.lineBottom)
    lateinit var lineBottom: View

    @BindString(R.string.time_format_slash)
    lateinit var textDate: String

    @BindColor(R.color.colorItemDeleted)
    @JvmField
    var colorItemDeleted: Int = 0

    init {
        // The bind must run before the listeners are set, because the lateinit view fields are
        // only assigned here; reading btnDeleteAspiration earlier would throw
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            // Rows bound as deleted are disabled, so taps on them are ignored; adapterPosition can
            // be RecyclerView.NO_POSITION if the holder is no longer attached to an adapter item.
            if (it.isEnabled)
                onClickItem(adapterPosition)
        }

        btnDeleteAspiration.setOnClickListener {
            if (it.isEnabled)
                onClickButtonDeleteItem(adapterPosition)
        }
    }

    fun bind(nightShiftNg: NightShiftSuggestItem, position: Int, lastPosition: Int, isItemDeleted: Boolean) {
        // All three views are toggled together, because the row and the delete button each check
        // their own isEnabled in the click listeners.
        itemView.isEnabled = !isItemDeleted
        tvDateOffWork.isEnabled = !isItemDeleted
        btnDeleteAspiration.isEnabled = !isItemDeleted

        when (isItemDeleted) {
            true -> lnlParent.setBackgroundColor(colorItemDeleted)
            else -> lnlParent.setBackgroundColor(Color.WHITE)
        }

        // The divider is hidden only under a deleted item in the last position
        lineBottom.visibility = when (isItemDeleted && position == lastPosition && lastPosition != RecyclerView.NO_POSITION) {
            // Example: position 4 with lastPosition 4 on a deleted item gives GONE; the
            // NO_POSITION check stops position -1 from matching a lastPosition of -1.
            true -> View.GONE
            else -> View.VISIBLE
        }

        // With no date the text is cleared, so a recycled row does not keep the previous item's
        // date.
        val date = nightShiftNg.date ?: run {
            tvDateOffWork.text = ""
            return
        }
        val calendar = DateFormatter.toCalendar(date)
        // Calendar.MONTH is zero-based, so March (2) is shown as 3; the format receives month, day
        // and weekday name, in that order.
        tvDateOffWork.text = String.format(
            textDate,
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH],
            DateUtils2.dayOfWeekName(calendar)
        )
    }
}
