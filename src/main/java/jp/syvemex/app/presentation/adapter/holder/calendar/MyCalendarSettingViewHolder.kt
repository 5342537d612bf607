/*
 * Shows one of the user's own calendar settings as a color swatch, a title and a visibility
 * toggle, and reports swatch or toggle clicks by adapter position to two callbacks that cannot be
 * null. bind fills the whole row; bindVisibility and bindColor redraw one part for partial
 * updates.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.setToggled
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.presentation.widget.ColorImageView

class MyCalendarSettingViewHolder(
    itemView: View,
    onClickImageColorListener: ((position: Int) -> Unit),
    onClickBtnVisibleListener: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(itemView){

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var tvVisible: TextView

    @BindView
    lateinit var imvColor: ColorImageView

    init {
        ButterKnife.bind(this, itemView)
        imvColor.setOnClickListener {
            // The position is taken at click time, so it stays right after rows are inserted or
            // moved.
            onClickImageColorListener.invoke(adapterPosition)
        }
        tvVisible.setOnClickListener {
            onClickBtnVisibleListener.invoke(adapterPosition)
        }
    }

    fun bindVisibility(setting: CalendarSetting) {
        tvVisible.setToggled(setting.isVisible)
    }

    fun bind(setting: CalendarSetting) {
        imvColor.setColor(Color.parseColor(setting.color))
        tvTitle.text = setting.name
        tvVisible.setToggled(setting.isVisible)
    }

    fun bindColor(setting: CalendarSetting){
        // Color.parseColor throws IllegalArgumentException when setting.color is not a form it
        // reads, such as "#RRGGBB".
        imvColor.setColor(Color.parseColor(setting.color))
    }
}
