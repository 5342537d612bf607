/*
 * Binds the notification settings screen's sound list, on/off switch and sound row from the
 * inflated layout into a SettingMessageNotificationFragment. Unbind nulls them again. The base
 * binding is set up before these three fields and torn down after them. All three lookups are
 * required, so a layout missing any of these ids or holding a different widget type throws while
 * the binding is built.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SettingMessageNotificationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingMessageNotificationFragment target;

  @UiThread
  public SettingMessageNotificationFragment_ViewBinding(SettingMessageNotificationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Field names are passed only as text for the exception message when a lookup fails.
    target.rcvNotifySound = Utils.findRequiredViewAsType(source, R.id.rcv_notify, "field 'rcvNotifySound'", RecyclerView.class);
    target.swtNotify = Utils.findRequiredViewAsType(source, R.id.swt_setting_noti, "field 'swtNotify'", SwitchCompat.class);
    target.viewSound = Utils.findRequiredViewAsType(source, R.id.view_noti_sound, "field 'viewSound'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingMessageNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of touching views
    // twice.
    this.target = null;

    target.rcvNotifySound = null;
    target.swtNotify = null;
    target.viewSound = null;

    // The superclass is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
