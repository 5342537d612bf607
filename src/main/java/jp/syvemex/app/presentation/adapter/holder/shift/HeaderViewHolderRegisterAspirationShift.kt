/*
 * Binds a collapsible section header for aspiration shifts: a title, an arrow that points up when
 * the section is selected and down otherwise, and a warning strip driven by pending actions. The
 * actions are checked in the order delete, add, update, so a header flagged for more than one
 * shows only the first warning. With no action pending the strip is hidden. The title is set
 * separately through setTitle.
 */
package jp.syvemex.app.presentation.adapter.holder.shift

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.model.base.ItemActions
import app.ui.holder.SelectableViewHolder

class HeaderViewHolderRegisterAspirationShift internal constructor(itemView: View) : SelectableViewHolder(itemView) {
    @BindView(R.id.tvHeader)
    lateinit var tvHeader: TextView

    @BindView(R.id.imgHeader)
    lateinit var imgHeader: ImageView

    @BindView(R.id.lnlWarning)
    lateinit var lnlWarning: LinearLayout

    @BindView(R.id.tvWarning)
    lateinit var tvWarning: TextView

    @BindString(R.string.txt_header_warning_delete)
    lateinit var txtDeleteWarning: String


    @BindString(R.string.txt_header_warning_add)
    lateinit var txtAddWarning: String


    @BindString(R.string.txt_header_warning_update)
    lateinit var txtUpdateWarning: String

    init {
        ButterKnife.bind(this, itemView)
    }

    private fun setWarningVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the strip's space, so the header height stays the same
        // whether or not a warning shows.
        lnlWarning.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun bindSuggestion(suggestionHeader: ItemActions) {
        // Only a pending delete disables the title; add and update leave it enabled.
        tvHeader.isEnabled = !suggestionHeader.delete
        when {
            suggestionHeader.delete -> {
                tvWarning.text = txtDeleteWarning
                setWarningVisible(true)
            }
            suggestionHeader.add -> {
                tvWarning.text = txtAddWarning
                setWarningVisible(true)
            }
            suggestionHeader.update -> {
                tvWarning.text = txtUpdateWarning
                setWarningVisible(true)
            }
            else -> {
                setWarningVisible(false)
            }
        }
    }

    fun setTitle(title: String) {
        tvHeader.text = title
    }

    override fun onBindSelection(itemIndex: Int, selected: Boolean) {
        // The base selection handling runs first, and then the arrow icon is chosen from selected.
        super.onBindSelection(itemIndex, selected)
        if (selected) {
            imgHeader.setImageResource(R.drawable.ic_arrow_up_orange)
        } else {
            imgHeader.setImageResource(R.drawable.ic_arrow_down_orange)
        }
    }
}
