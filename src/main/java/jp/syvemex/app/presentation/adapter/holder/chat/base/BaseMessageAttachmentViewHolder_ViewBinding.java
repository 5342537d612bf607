/*
 * Binds the two container views that attachment message holders share, on top of the common
 * message views, and clears them again on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;

import androidx.annotation.UiThread;

import jp.syvemex.app.R;

public class BaseMessageAttachmentViewHolder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  private BaseMessageAttachmentViewHolder target;

  @UiThread
  public BaseMessageAttachmentViewHolder_ViewBinding(BaseMessageAttachmentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Plain findViewById returns null when the layout lacks the id and reports no field name, so
    // holders must allow either container to be absent.
    target.layoutContent = source.findViewById(R.id.layoutContent);
    target.layoutInfo = source.findViewById(R.id.layoutInfo);
  }

  @Override
  public void unbind() {
    BaseMessageAttachmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.layoutInfo = null;

    super.unbind();
  }
}
