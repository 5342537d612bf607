/*
 * Binds the single image view of an image message holder on top of the attachment bindings, and
 * releases it on unbind before the parent levels clear their own views.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.chat.ImageMessageView;

public class BaseMessageImageViewHolder_ViewBinding extends BaseMessageAttachmentViewHolder_ViewBinding {
  private BaseMessageImageViewHolder target;

  @UiThread
  public BaseMessageImageViewHolder_ViewBinding(BaseMessageImageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The view is looked up through Utils.findOptionalViewAsType with the field name and the ImageMessageView class, not
    // with plain findViewById.
    target.image = Utils.findOptionalViewAsType(source, R.id.image_attachment, "field 'image'", ImageMessageView.class);
  }

  @Override
  public void unbind() {
    BaseMessageImageViewHolder target = this.target;
    // Each binding level keeps its own copy of the target, so this check catches a repeated unbind
    // at the most derived level first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    super.unbind();
  }
}
