/*
 * Binds a notification setting row. It finds the required name and check views and reads the
 * soundName string, then unbind clears the two views.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SettingNotificationViewHolder_ViewBinding implements Unbinder {
  private SettingNotificationViewHolder target;

  @UiThread
  public SettingNotificationViewHolder_ViewBinding(SettingNotificationViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a layout missing tv_name_noti or img_checked makes the constructor throw
    // IllegalStateException, so these fields are non-null once bound.
    target.tvNameNoti = Utils.findRequiredViewAsType(source, R.id.tv_name_noti, "field 'tvNameNoti'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgCheck'", ImageView.class);
    // Read once from resources, and not cleared by unbind because it holds no view.
    target.soundName = source.getContext().getResources().getString(R.string.AP2008_LBL_3);
  }

  @Override
  public void unbind() {
    SettingNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds null here and throws.
    this.target = null;

    target.tvNameNoti = null;
    target.imgCheck = null;
  }
}
