/*
 * Binds JoinMemberViewHolder's avatar, name, department, status and admin views from the item
 * view, plus four account-state label strings from resources. The constructor stores the holder so
 * that unbind can later null the view fields; the strings are left in place.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class JoinMemberViewHolder_ViewBinding implements Unbinder {
  private JoinMemberViewHolder holder;

  @UiThread
  public JoinMemberViewHolder_ViewBinding(final JoinMemberViewHolder holder, View source) {
    this.holder = holder;
    // Optional lookup: vAvatarContainer stays null for layouts without this id, so holder code
    // must null-check it.
    holder.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    holder.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartment'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    // Also optional, so ivAccountLock may be null in some layouts.
    holder.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);
    // The resources come from the item view's own context, so the strings match its configuration.
    Resources resources = source.getContext().getResources();

    // Only view references are cleared in unbind; these strings outlive it.
    holder.textInvalidAccount = resources.getString(R.string.AP3000_C_LBL_3_4_2);
    holder.textLockedAccount = resources.getString(R.string.AP7007_LBL_3);
    holder.textAttemptMrIsBlock = resources.getString(R.string.AP7007_LBL_7);
    holder.textAttemptMrIsRestrictedHospital = resources.getString(R.string.AP7007_LBL_8);
  }

  @Override
  public void unbind() {
    JoinMemberViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder before clearing the fields makes any later unbind call throw.
    this.holder = null;
    holder.vAvatarContainer = null;
    holder.imvAvatar = null;
    holder.tvName = null;
    holder.tvDepartment = null;
    holder.tvStatus = null;
    holder.tvAdmin = null;
    holder.ivAccountLock = null;
  }
}
