/*
 * Fills the title, time and unseen-marker views that every notification row shares, and clears
 * them on unbind. The holder reference doubles as the bound flag, so unbind may run only once per
 * binding.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class BaseNotificationViewHolder_ViewBinding implements Unbinder {
  private BaseNotificationViewHolder holder;

  @UiThread
  public BaseNotificationViewHolder_ViewBinding(BaseNotificationViewHolder holder, View source) {
    this.holder = holder;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so every subclass layout must carry all three ids.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.imvUnSeen = Utils.findRequiredViewAsType(source, R.id.imv_un_seen, "field 'imvUnSeen'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNotificationViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.tvTime = null;
    holder.imvUnSeen = null;
  }
}
