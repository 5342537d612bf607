/*
 * Finds the attachment row's image view and its two text views inside a given root view, and
 * stores them in the holder's fields. unbind later clears the same fields. The binding keeps its
 * holder only until the first unbind, so a second call throws.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class AttachmentViewHolder_ViewBinding implements Unbinder {
  private AttachmentViewHolder target;

  @UiThread
  public AttachmentViewHolder_ViewBinding(AttachmentViewHolder target, View source) {
    this.target = target;

    // Required lookups: if an id is missing or the view is not the requested type, construction
    // throws, and the quoted field name appears in the message.
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", AppCompatImageView.class);
    target.tvAttachmentName = Utils.findRequiredViewAsType(source, R.id.tv_attachment_name, "field 'tvAttachmentName'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
  }

  @Override
  public void unbind() {
    AttachmentViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAttachment = null;
    target.tvAttachmentName = null;
    target.tvCapacity = null;
  }
}
