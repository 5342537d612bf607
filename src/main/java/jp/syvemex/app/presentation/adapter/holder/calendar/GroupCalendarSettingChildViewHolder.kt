/*
 * Shows one calendar setting inside a group as a color swatch, a name and a visibility toggle, and
 * reports swatch or toggle clicks by adapter position to callbacks that may be null. bind fills
 * the whole row, while bindVisibility and bindColor redraw one part without touching the title.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.ui.holder.ClickableViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.setToggled
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.presentation.widget.ColorImageView

class GroupCalendarSettingChildViewHolder(
    itemView: View,
    onColorClick: ((position: Int) -> Unit)?,
    onVisibleClick: ((position: Int) -> Unit)?
) : ClickableViewHolder(itemView) {

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var imvColor: ColorImageView

    @BindView
    lateinit var tvVisible: TextView

    init {
        ButterKnife.bind(this, itemView)
        imvColor.setOnClickListener {
            // The position is read when the click happens, so it follows the row after items move.
            onColorClick?.invoke(adapterPosition)
        }
        tvVisible.setOnClickListener {
            onVisibleClick?.invoke(adapterPosition)
        }
    }

    fun bindVisibility(setting: CalendarSetting) {
        tvVisible.setToggled(setting.isVisible)
    }

    fun bind(setting: CalendarSetting) {
        // parseColor takes forms like "#RRGGBB", so "#FF0000" becomes 0xFFFF0000, and it throws
        // IllegalArgumentException on a string it cannot parse.
        imvColor.setColor(Color.parseColor(setting.color))
        tvTitle.text = setting.name
        tvVisible.setToggled(setting.isVisible)
    }

    fun bindColor(setting: CalendarSetting){
        imvColor.setColor(Color.parseColor(setting.color))
    }
}
