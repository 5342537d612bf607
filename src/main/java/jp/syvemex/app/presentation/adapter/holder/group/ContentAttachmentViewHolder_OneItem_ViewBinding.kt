/*
 * Fills the OneItem holder's single slot av_1 from the item view and nulls it on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder

import butterknife.internal.Utils

import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.AttachmentView

class `ContentAttachmentViewHolder$OneItem_ViewBinding` @UiThread constructor(
    target: ContentAttachmentViewHolder.OneItem,
    source: View
) : Unbinder {

    private var target: ContentAttachmentViewHolder.OneItem?

    init {
        this.target = target

        target.av1 = Utils.findRequiredViewAsType(
            source, R.id.av_1, "field 'av1'",
            AttachmentView::class.java
        )
    }

    override fun unbind() {
        // Clearing target first makes a second unbind throw "Bindings already cleared.".
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.av1 = null
    }
}
