/*
 * Holds a sticky section header row whose arrow shows whether the section is open. The constructor
 * looks up the title and icon views once and loads both orange arrows. bindData then sets the
 * title and picks the up or down arrow.
 */
package app.office.view

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import android.view.View
import app.widget.decoration.StickyHeaderDecoration
import jp.syvemex.app.R

class ExpandableHeaderViewHolder(view: View?) : StickyHeaderDecoration.HeaderViewHolder(view) {

    private var headerText: TextView? = null
    private var expandIcon: AppCompatImageView? = null
    private var arrowUpDrawable: Drawable? = null
    private var arrowDownDrawable: Drawable? = null

    init {
        itemView?.isClickable = true
        headerText = itemView?.findViewById(R.id.tv_header)
        expandIcon = itemView?.findViewById(R.id.iv_expend)
        // Loading both arrows here lets each bindData call swap icons without a new resource
        // lookup.
        arrowUpDrawable = ContextCompat.getDrawable(itemView?.context!!, R.drawable.ic_arrow_up_orange)
        arrowDownDrawable =
            ContextCompat.getDrawable(itemView?.context!!, R.drawable.ic_arrow_down_orange)
    }

    /**
     * textRes goes to setText, so it must be a string resource id.
     */
    fun bindData(textRes: Int, expanded: Boolean) {
        headerText?.setText(textRes)
        if (expanded) {
            expandIcon?.setImageDrawable(arrowUpDrawable)
        } else {
            expandIcon?.setImageDrawable(arrowDownDrawable)
        }
    }

}
