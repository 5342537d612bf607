/*
 * Binds a staff row's avatar, name, department and account-lock views into its holder. It also
 * resolves the deactivated-account color once, from the row view's context. Unbind nulls the seven
 * view fields but leaves the color value in place.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class InnerStaffViewHolder_ViewBinding implements Unbinder {
  private InnerStaffViewHolder holder;

  @UiThread
  public InnerStaffViewHolder_ViewBinding(InnerStaffViewHolder holder, View view) {
    this.holder = holder;

    // Only the avatar container may be absent; the other six lookups throw IllegalStateException
    // when their id is missing from the layout.
    holder.vAvatarContainer = Utils.findOptionalViewAsType(view, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    holder.imvAvatar = Utils.findRequiredViewAsType(view, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDepartmentName = Utils.findRequiredViewAsType(view, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    holder.layoutAccountLock = Utils.findRequiredViewAsType(view, R.id.layout_account_lock, "field 'layoutAccountLock'", LinearLayout.class);
    holder.tvAccountStatus = Utils.findRequiredViewAsType(view, R.id.tv_account_status, "field 'tvAccountStatus'", TextView.class);
    holder.imvLock = Utils.findRequiredViewAsType(view, R.id.imv_lock, "field 'imvLock'", ImageView.class);

    // The color is read through the row view's context once, when the holder is bound, not each
    // time row data is shown.
    Context context = view.getContext();
    holder.colorDeActive = ContextCompat.getColor(context, R.color.ap5004_deactive_account);
  }

  @Override
  public void unbind() {
    InnerStaffViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.vAvatarContainer = null;
    holder.imvAvatar = null;
    holder.tvName = null;
    holder.tvDepartmentName = null;
    holder.layoutAccountLock = null;
    holder.tvAccountStatus = null;
    holder.imvLock = null;
  }
}
