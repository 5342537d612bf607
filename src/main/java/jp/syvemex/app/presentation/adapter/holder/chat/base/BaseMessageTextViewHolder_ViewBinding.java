/*
 * Binds the message text view of a plain text message on top of the common message views, and
 * clears it on unbind before the common ones.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.chat.TextViewMessage;

public class BaseMessageTextViewHolder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  private BaseMessageTextViewHolder target;

  @UiThread
  public BaseMessageTextViewHolder_ViewBinding(BaseMessageTextViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The field is null if the layout lacks tv_message; a view of another class fails with an
    // error naming tvMessage.
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextViewMessage.class);
  }

  @Override
  public void unbind() {
    BaseMessageTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    super.unbind();
  }
}
