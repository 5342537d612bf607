/*
 * Fills the File holder's four view fields and its error string from the item view, and nulls
 * those views again on unbind. Every lookup runs in the constructor, and the holder reads the
 * fields with !! after binding.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView

import butterknife.Unbinder

import butterknife.internal.Utils

import jp.syvemex.app.R

class `ContentAttachmentViewHolder$File_ViewBinding` @UiThread constructor(
    target: ContentAttachmentViewHolder.File,
    source: View
) : Unbinder {

    private var target: ContentAttachmentViewHolder.File?

    init {
        this.target = target

        // Each lookup passes a field description that Utils.findRequiredViewAsType uses when the view is missing or of the
        // wrong type.
        target.imvFileType = Utils.findRequiredViewAsType(
            source, R.id.imv_file_type, "field 'imvFileType'",
            AppCompatImageView::class.java
        )
        target.tvName = Utils.findRequiredViewAsType(
            source, R.id.tv_name, "field 'tvName'",
            TextView::class.java
        )
        target.tvSize = Utils.findRequiredViewAsType(
            source, R.id.tv_file_size,
            "field 'tvSize'", TextView::class.java
        )
        target.ivRemove = Utils.findRequiredViewAsType(
            source, R.id.iv_remove,
            "field 'ivRemove'", ImageView::class.java
        )

        //get resource
        val context = source.context

        // The text is read through the source view's context, so it follows that context's
        // resources and locale.
        target.errorFileMessage = context.resources.getString(R.string.ERROR_NETWORK)
    }

    override fun unbind() {
        // Clearing target first makes a second unbind throw. Only the four view fields are reset;
        // errorFileMessage keeps its text.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.imvFileType = null
        target.tvName = null
        target.tvSize = null
        target.ivRemove = null
    }
}
