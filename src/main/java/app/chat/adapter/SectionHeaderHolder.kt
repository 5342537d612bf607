/*
 * View holder for sticky section headers that shows a title and an up or down arrow. Both arrow
 * drawables are loaded once at construction, and bindHeader swaps between them for each binding.
 */
package app.chat.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.widget.decoration.StickyHeaderDecoration
import jp.syvemex.app.R

class SectionHeaderHolder(view: View) : StickyHeaderDecoration.HeaderViewHolder(view) {

    init {
        itemView?.isClickable = true
    }

    private var headerText: TextView? = itemView?.findViewById(R.id.tv_header)
    private var headerImage: AppCompatImageView? = itemView?.findViewById(R.id.img_section_header)

    /**
     * The !! throws during construction if itemView or its context is null, so a holder must be
     * built on a real view.
     */
    private var arrowUpIcon: Drawable? = ContextCompat.getDrawable(itemView?.context!!, R.drawable.ic_arrow_up_orange)
    private var arrowDownIcon: Drawable? = ContextCompat.getDrawable(itemView?.context!!, R.drawable.ic_arrow_down_orange)

    /**
     * textRes must be a string resource id; isUp true shows the up arrow, false the down arrow.
     */
    fun bindHeader(textRes: Int, isUp: Boolean) {
        headerText?.setText(textRes)
        if (isUp) {
            headerImage?.setImageDrawable(arrowUpIcon)
        } else {
            headerImage?.setImageDrawable(arrowDownIcon)
        }
    }

}
