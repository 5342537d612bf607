/*
 * Fills the FiveItemHorizontal holder's five slots av_1 to av_5 from the item view and nulls them
 * on unbind. The class is open and unbind is marked CallSuper, so an overriding subclass must call
 * super.unbind to release these five fields.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder

import butterknife.internal.Utils

import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.AttachmentView

open class `ContentAttachmentViewHolder$FiveItemHorizontal_ViewBinding` @UiThread constructor(
    target: ContentAttachmentViewHolder.FiveItemHorizontal,
    source: View
) : Unbinder {

    private var target: ContentAttachmentViewHolder.FiveItemHorizontal?

    init {
        this.target = target

        // Views are looked up by id in the order of the fields; the description string is what Utils.findRequiredViewAsType
        // reports if a view is missing.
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
        target.av5 = Utils.findRequiredViewAsType(
            source, R.id.av_5, "field 'av5'",
            AttachmentView::class.java
        )
    }

    @CallSuper
    override fun unbind() {
        // Clearing target before the fields means a repeated unbind fails with "Bindings already
        // cleared." instead of running twice.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.av1 = null
        target.av2 = null
        target.av3 = null
        target.av4 = null
        target.av5 = null
    }
}
