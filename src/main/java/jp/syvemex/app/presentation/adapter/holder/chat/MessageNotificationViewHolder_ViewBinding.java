/*
 * Binds a notification row's time and text views into its holder. unbind releases them again and
 * throws if it is called a second time.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MessageNotificationViewHolder_ViewBinding implements Unbinder {
  private MessageNotificationViewHolder target;

  @UiThread
  public MessageNotificationViewHolder_ViewBinding(MessageNotificationViewHolder target,
      View source) {
    this.target = target;

    // The time field comes from the id tv_time_notification; both lookups are optional and give
    // null for an absent id.
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time_notification, "field 'tvTime'", TextView.class);
    target.tvNotification = Utils.findOptionalViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the already-cleared check catches any second call.
    this.target = null;

    target.tvTime = null;
    target.tvNotification = null;
  }
}
