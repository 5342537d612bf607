/*
 * Sticky header row for a list. It shows a string resource as its title and an arrow that points
 * up when its section is expanded and down when it is collapsed. Both arrow drawables are loaded
 * once when the holder is created, and bindHeader only switches between them.
 */
package viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import jp.syvemex.app.R

import app.widget.decoration.StickyHeaderDecoration

class HeaderViewHolder(view: View?) : StickyHeaderDecoration.HeaderViewHolder(view) {

    private var headerText: TextView? = null

    private var expandIcon: AppCompatImageView? = null

    private var arrowUpDrawable: Drawable?
    private var arrowDownDrawable: Drawable?

    init {
        // The header is made clickable so it can receive taps.
        itemView?.isClickable = true

        headerText = itemView?.findViewById(R.id.tv_header)

        expandIcon = itemView?.findViewById(R.id.iv_expend)

        // Loading needs a context; the !! throws if itemView is null, so the holder must be built
        // with a real view.
        arrowUpDrawable = ContextCompat.getDrawable(itemView?.context!!, R.drawable.ic_arrow_up_orange)
        arrowDownDrawable = ContextCompat.getDrawable(itemView?.context!!, R.drawable.ic_arrow_down_orange)
    }

    /**
     * textId is passed to setText(Int), so it must be a string resource id. isExpand picks the up
     * arrow when true and the down arrow when false.
     */
    fun bindHeader(textId: Int, isExpand: Boolean) {
        headerText?.setText(textId)

        if(isExpand) {
            expandIcon?.setImageDrawable(arrowUpDrawable)
        } else {
            expandIcon?.setImageDrawable(arrowDownDrawable)
        }
    }

}
