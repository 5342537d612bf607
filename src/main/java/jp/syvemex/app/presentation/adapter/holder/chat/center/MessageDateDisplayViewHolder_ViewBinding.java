/*
 * Finds the required time label in a chat date row's layout and stores it in the holder's tvTime.
 * Unbind only drops this binding's holder reference, and it throws when called a second time.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds the date text of a chat room's date row.
 */
public final class MessageDateDisplayViewHolder_ViewBinding implements Unbinder {
  private MessageDateDisplayViewHolder target;

  @UiThread
  public MessageDateDisplayViewHolder_ViewBinding(MessageDateDisplayViewHolder target, View source) {
    this.target = target;

    // Throws when tv_time is absent or is not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
