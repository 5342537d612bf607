/*
 * Stores the optional notification TextView from a deleted-message row into its holder, and clears
 * it again on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MessageDeletedViewHolder_ViewBinding implements Unbinder {
  private MessageDeletedViewHolder target;

  @UiThread
  public MessageDeletedViewHolder_ViewBinding(MessageDeletedViewHolder target, View source) {
    this.target = target;

    // Null when the row layout has no tv_notification view.
    target.tvNotification = Utils.findOptionalViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDeletedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind finds null and throws IllegalStateException.
    this.target = null;

    target.tvNotification = null;
  }
}
