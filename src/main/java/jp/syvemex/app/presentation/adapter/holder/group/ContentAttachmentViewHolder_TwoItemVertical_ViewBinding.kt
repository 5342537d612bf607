/*
 * Fills the TwoItemVertical holder's slots av_1 and av_2 from the item view and nulls them on
 * unbind. An overriding unbind must call this one, as CallSuper marks.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder

import butterknife.internal.Utils

import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.AttachmentView

open class `ContentAttachmentViewHolder$TwoItemVertical_ViewBinding` @UiThread constructor(
    target: ContentAttachmentViewHolder.TwoItemVertical,
    source: View
) : Unbinder {

    private var target: ContentAttachmentViewHolder.TwoItemVertical?

    init {
        this.target = target

        target.av1 = Utils.findRequiredViewAsType(
            source, R.id.av_1, "field 'av1'",
            AttachmentView::class.java
        )
        target.av2 = Utils.findRequiredViewAsType(
            source, R.id.av_2, "field 'av2'",
            AttachmentView::class.java
        )
    }

    @CallSuper
    override fun unbind() {
        // Clearing target first makes a second unbind throw "Bindings already cleared.".
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.av1 = null
        target.av2 = null
    }
}
