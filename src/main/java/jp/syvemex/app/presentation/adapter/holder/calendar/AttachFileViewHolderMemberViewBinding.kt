/*
 * Fills the views and string of an AttachFileViewHolder.Member from a root view by resource id
 * and, as an Unbinder, later releases those view references. findRequiredViewAsType throws if an
 * id is missing or points to a view of another type.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.syvemex.app.R

class AttachFileViewHolderMemberViewBinding @UiThread constructor(
  target: AttachFileViewHolder.Member,
  source: View,
) : Unbinder {
  /**
   * Kept nullable so that unbind can mark the binding as cleared.
   */
  private var target: AttachFileViewHolder.Member? = target

  init {
    target.tvContentFile = Utils.findRequiredViewAsType(source, R.id.tv_content_file, "field 'tvContentFile'", TextView::class.java)
    target.ivRemoveFile = Utils.findRequiredViewAsType(source, R.id.iv_remove_file, "field 'ivRemoveFile'", ImageView::class.java)
    target.llItemAttachFile = Utils.findRequiredViewAsType(source, R.id.layout_item_attach_file, "field 'llItemAttachFile'", LinearLayout::class.java)
    target.textInvalidAccount = source.context.resources.getString(R.string.AP3000_C_LBL_3_4_2)
  }

  override fun unbind() {
    // A second unbind call throws, because the first one nulls target.
    val target: AttachFileViewHolder.Member = this.target ?: throw IllegalStateException("Bindings already cleared.")
    target.tvContentFile = null
    target.ivRemoveFile = null
    target.llItemAttachFile = null
    this.target = null
  }
}
