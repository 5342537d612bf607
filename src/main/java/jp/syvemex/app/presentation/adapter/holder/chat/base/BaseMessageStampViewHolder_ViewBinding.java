/*
 * Binds the stamp image of a stamp message holder over the attachment bindings, and clears it on
 * unbind before the parent levels.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class BaseMessageStampViewHolder_ViewBinding extends BaseMessageAttachmentViewHolder_ViewBinding {
  private BaseMessageStampViewHolder target;

  @UiThread
  public BaseMessageStampViewHolder_ViewBinding(BaseMessageStampViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Typed as AppCompatImageView; the field is null if the layout has no img_stamp id.
    target.imgStamp = Utils.findOptionalViewAsType(source, R.id.img_stamp, "field 'imgStamp'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BaseMessageStampViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled before the parent unbind runs, so this level drops its view reference first.
    target.imgStamp = null;

    super.unbind();
  }
}
