/*
 * Row holder for one calendar setting: it shows a colour swatch, a title and a visibility toggle,
 * and reports colour and visibility taps by adapter position. bindColor and updateVisibility are
 * public, so one part of the row can be refreshed without a full rebind.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.setToggled
import jp.syvemex.app.common.extension.stripSyncTitle
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.presentation.widget.ColorImageView

class CalendarSettingChildOuterViewHolder(
    itemView: View,
    private val onColorClick: ((Int) -> Unit)?,
    private val onVisibleClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var imvColor: ColorImageView

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var tvVisible: TextView

    init {
        ButterKnife.bind(this, itemView)
        imvColor.setOnClickListener { this.onColorClick?.invoke(adapterPosition) }
        tvVisible.setOnClickListener { this.onVisibleClick?.invoke(adapterPosition) }
    }

    fun bindColor(setting: CalendarSetting) {
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws for strings it cannot
        // parse.
        imvColor.setColor(Color.parseColor(setting.color))
    }

    fun bindSetting(setting: CalendarSetting) {
        bindColor(setting)
        // A null name becomes an empty title before stripSyncTitle runs.
        tvTitle.text = (setting.name ?: "").stripSyncTitle()
        updateVisibility(setting)
    }

    fun updateVisibility(setting: CalendarSetting) {
        tvVisible.setToggled(setting.isVisible)
    }

}
