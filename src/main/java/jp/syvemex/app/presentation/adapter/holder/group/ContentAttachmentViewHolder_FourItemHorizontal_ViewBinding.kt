/*
 * Fills the FourItemHorizontal holder's slots av_1 to av_4 from the item view and nulls them on
 * unbind. An overriding unbind in a subclass must call this one, as CallSuper marks.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder

import butterknife.internal.Utils

import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.AttachmentView

open class `ContentAttachmentViewHolder$FourItemHorizontal_ViewBinding` @UiThread constructor(
    target: ContentAttachmentViewHolder.FourItemHorizontal,
    source: View
) : Unbinder {

    private var target: ContentAttachmentViewHolder.FourItemHorizontal?

    init {
        this.target = target

        // A missing id or a view that is not an AttachmentView fails here, naming the field in the
        // message.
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
        target.av4 = Utils.findRequiredViewAsType(
            source, R.id.av_4, "field 'av4'",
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
        target.av4 = null
    }
}
