/*
 * Binds the thumbnail and play icon of a video message over the attachment containers and common
 * views; unbind nulls both fields and then runs the parent unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.chat.ImageMessageView;

public class BaseMessageVideoViewHolder_ViewBinding extends BaseMessageAttachmentViewHolder_ViewBinding {
  private BaseMessageVideoViewHolder target;

  @UiThread
  public BaseMessageVideoViewHolder_ViewBinding(BaseMessageVideoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are optional, so either field may be null; if the thumbnail is present it must
    // be an ImageMessageView, or binding fails naming imvThumb.
    target.imvThumb = Utils.findOptionalViewAsType(source, R.id.imv_thumb, "field 'imvThumb'", ImageMessageView.class);
    target.imvPlay = Utils.findOptionalViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseMessageVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvThumb = null;
    target.imvPlay = null;

    super.unbind();
  }
}
