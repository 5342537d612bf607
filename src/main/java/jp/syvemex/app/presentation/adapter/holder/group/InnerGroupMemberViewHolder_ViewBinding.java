/*
 * Binds a member row of an inner group list into its holder, with an enabled and a disabled color,
 * and nulls the views on unbind. The avatar container is the only optional lookup; the other five
 * must exist with the requested class or construction throws. Colors are left set after unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class InnerGroupMemberViewHolder_ViewBinding implements Unbinder {
  private InnerGroupMemberViewHolder target;

  @UiThread
  public InnerGroupMemberViewHolder_ViewBinding(InnerGroupMemberViewHolder target, View source) {
    this.target = target;

    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivAvt = Utils.findRequiredViewAsType(source, R.id.iv_avt, "field 'ivAvt'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // tvDepartmentName is read from id tv_group_name, so that id, not one named after departments,
    // must stay in the row layout.
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvDepartmentName'", TextView.class);
    target.tvChangeAuthority = Utils.findRequiredViewAsType(source, R.id.tv_change_authority, "field 'tvChangeAuthority'", TextView.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);

    Context context = source.getContext();
    // Both colors come from the platform palette, resolved with ContextCompat against the row's
    // context.
    target.colorEnable = ContextCompat.getColor(context, android.R.color.white);
    target.colorDisable = ContextCompat.getColor(context, android.R.color.tertiary_text_light);
  }

  @Override
  public void unbind() {
    InnerGroupMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that calling unbind again throws at the check above.
    this.target = null;

    target.vAvatarContainer = null;
    target.ivAvt = null;
    target.tvUserName = null;
    target.tvDepartmentName = null;
    target.tvChangeAuthority = null;
    target.ibDelete = null;
  }
}
