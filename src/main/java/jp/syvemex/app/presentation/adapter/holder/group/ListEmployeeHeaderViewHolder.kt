package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import app.ui.holder.SelectableViewHolder

class ListEmployeeHeaderViewHolder(itemView: View) : SelectableViewHolder(itemView) {
    @BindView(R.id.rl_item)
    @JvmField
    var rlItem: RelativeLayout? = null
    @BindView(R.id.tv_header)
    @JvmField
    var tvHeader: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Shows or hides rlItem according to the flag, so a recycled header is shown again when needed.
     */
    fun bindHeader(@StringRes titleRes: Int, isHideHeader: Boolean) {
        tvHeader?.setText(titleRes)

        rlItem?.setVisible(!isHideHeader)
    }
}
