/*
 * Fills the ThreeItemVertical holder's slots av_1 to av_3 from the item view and nulls them on
 * unbind. The class is open, and CallSuper requires an overriding unbind to call this one.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder

import butterknife.internal.Utils

import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.AttachmentView

open class `ContentAttachmentViewHolder$ThreeItemVertical_ViewBinding` @UiThread constructor(
    target: ContentAttachmentViewHolder.ThreeItemVertical,
    source: View
) : Unbinder {

    private var target: ContentAttachmentViewHolder.ThreeItemVertical?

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
        target.av3 = Utils.findRequiredViewAsType(
            source, R.id.av_3, "field 'av3'",
            AttachmentView::class.java
        )
    }

    @CallSuper
    override fun unbind() {
        // Clearing target first makes a second unbind throw instead of resetting the fields again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.av1 = null
        target.av2 = null
        target.av3 = null
    }
}
