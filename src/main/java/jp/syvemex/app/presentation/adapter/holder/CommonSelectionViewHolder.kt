/*
 * Row holder for a list of text options with a check icon: it routes each tap, by adapter
 * position, to one of two callbacks, based on whether the row is selectable and whether its check
 * is currently shown.
 */
package jp.syvemex.app.presentation.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

/**
 * Common Holder used to adapt common selection
 */
class CommonSelectionViewHolder(
    itemView: View,
    private val selectable: Boolean,
    private val onItemClick: ((Int) -> Unit)? = null,
    private val onCheckedItemClick: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var tvContent: TextView

    @BindView
    lateinit var ivSelect: AppCompatImageView

    @BindView
    lateinit var divider: View

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { handleClick() }
    }

    private fun handleClick() {
        if (selectable) {
            handleSelectableClick()
        } else {
            handleDefaultClick()
        }
    }

    private fun handleSelectableClick() {
        // The icon's visibility serves as the row's checked state. A tap on a checked row goes to
        // onCheckedItemClick and any other tap goes to onItemClick, and a null callback drops the
        // tap.
        if (ivSelect.isVisible) {
            onCheckedItemClick?.invoke(adapterPosition)
        } else {
            onItemClick?.invoke(adapterPosition)
        }
    }

    private fun handleDefaultClick() {
        onItemClick?.invoke(adapterPosition)
    }

    fun bindContent(content: String, checkVisible: Boolean) {
        tvContent.text = content
        setCheckVisible(checkVisible)
    }

    fun setCheckVisible(visible: Boolean) {
        // isInvisible keeps the icon's space in the layout when it is hidden, so the text does not
        // shift between checked and unchecked rows.
        ivSelect.isInvisible = !visible
    }
}
