/*
 * Fills AttachedFileViewHolder.Item's view fields from source when that holder binds, and sets
 * them all to null on unbind. Required views throw if their id is missing or has the wrong type.
 * tvFileName, viewAttachment and tvLimitWarning are looked up optionally and may be null when the
 * layout lacks them.
 */
package jp.syvemex.app.presentation.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.RectBorderImageView

class `AttachedFileViewHolder$Item_ViewBinding` @UiThread constructor(
    target: AttachedFileViewHolder.Item, source: View
) : Unbinder {
    private var target: AttachedFileViewHolder.Item? = null

    init {
        this.target = target

        // The value is written through reflection because tvFileName is lateinit and the optional
        // lookup may return null.
        writeField(
            target, "tvFileName",
            Utils.findOptionalViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView::class.java)
        )
        target.tvDateUpload =
            Utils.findRequiredViewAsType(source, R.id.tv_date_upload, "field 'tvDateUpload'", TextView::class.java)
        target.tvFileSize =
            Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView::class.java)
        target.imvFileType = Utils.findRequiredViewAsType(
            source,
            R.id.imv_file_type,
            "field 'imvFileType'",
            RectBorderImageView::class.java
        )
        // This uses plain findViewById, which returns null when the view is absent and does no
        // type check, unlike the Utils lookups.
        target.viewAttachment = source.findViewById<View>(R.id.view_attachment)
        target.tvLimitWarning = Utils.findOptionalViewAsType(
            source, R.id.tvLimitWarning, "field 'tvLimitWarning'",
            TextView::class.java
        )
    }

    override fun unbind() {
        // Unbinding twice throws. target is cleared first, then every field, with the lateinit
        // ones reset through reflection.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        writeField(target, "tvFileName", null)
        writeField(target, "tvDateUpload", null)
        writeField(target, "tvFileSize", null)
        writeField(target, "imvFileType", null)
        target.viewAttachment = null
        target.tvLimitWarning = null
    }

    // lateinit properties cannot take null from Kotlin, so their public backing fields are written directly
    private fun writeField(target: Any, name: String, value: Any?) {
        target.javaClass.getField(name).set(target, value)
    }
}
