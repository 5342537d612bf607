/*
 * Shows one calendar-setting row with a color swatch, a name and a delete control. Taps on the
 * swatch and on delete each pass the row's adapter position to their own listener. bindSetting
 * fills the whole row, while bindColor redraws only the swatch, so a color change can refresh the
 * row without touching its title.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.ui.holder.ClickableViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setNullableText
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.presentation.widget.ColorImageView
import app.util.ColorUtils

class CalendarSettingViewingViewHolder(
    itemView: View,
    onClickImageColorListener: ((position: Int) -> Unit),
    onClickDeleteViewingStaffListener: ((position: Int) -> Unit)
) : ClickableViewHolder(itemView) {

    @BindView(R.id.imv_color)
    lateinit var imvColor: ColorImageView
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.tv_delete)
    lateinit var tvDelete: TextView

    init {
        // This must run before the listeners below, because it assigns the lateinit views they
        // use.
        ButterKnife.bind(this, itemView)
        imvColor.setOnClickListener { view ->
            onClickImageColorListener(adapterPosition)
        }
        tvDelete.setOnClickListener { view ->
            onClickDeleteViewingStaffListener(adapterPosition)
        }
    }

    fun bindSetting(setting: CalendarSetting?) {
        // A null setting or color falls back to ColorUtils.defaultColor(). Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        imvColor.setColor(Color.parseColor(setting?.color ?: ColorUtils.defaultColor()))
        tvTitle.setNullableText(setting?.name)
    }

    fun bindColor(setting: CalendarSetting?) {
        imvColor.setColor(Color.parseColor(setting?.color ?: ColorUtils.defaultColor()))
    }
}
