/*
 * Row holder for a prefecture list: it shows the name, an optional check mark and a pin button
 * whose icon follows the pinned flag, and it hands the bound Prefecture to separate row and pin
 * callbacks.
 */
package jp.syvemex.app.presentation.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setShown
import app.meeting4.Prefecture

class PrefectureHolder(
    itemView: View,
    private val onItemClick: (Prefecture) -> Unit,
    private val onItemPin: (Prefecture) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var ivPin: AppCompatImageView

    @BindView
    lateinit var imvCheck: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindPrefecture(prefecture: Prefecture, selectable: Boolean, pinnable: Boolean) {
        tvTitle.text = prefecture.name
        imvCheck.isVisible = selectable
        // A pinned prefecture gets the orange pin icon and an unpinned one the grey icon.
        ivPin.setBackgroundResource(if (prefecture.pined) R.drawable.ic_btn_pin_org else R.drawable.ic_btn_pin_gry)

        ivPin.setShown(pinnable)

        // Both listeners are set again on each bind so a recycled row reports the prefecture it
        // now shows. Because the pin has its own listener, a tap on the pin is handled there and
        // does not also reach the row's listener.
        itemView.setOnClickListener { handleButtonClick(prefecture) }
        ivPin.setOnClickListener { handlePinClick(prefecture) }
    }

    private fun handleButtonClick(prefecture: Prefecture) {
        onItemClick(prefecture)
    }

    private fun handlePinClick(item: Prefecture) {
        onItemPin(item)
    }

}
