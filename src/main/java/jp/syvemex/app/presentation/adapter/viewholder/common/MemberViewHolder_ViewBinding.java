/*
 * Binds a member row holder's avatar, name, department and two role text views from a root view.
 * It also resolves two colours from that view's context into int fields. unbind nulls only the
 * view fields. The colour ints stay as they are, since they hold no reference to a view. The class
 * is open for subclassing, and overrides must call this unbind.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public class MemberViewHolder_ViewBinding implements Unbinder {
  private MemberViewHolder target;

  @UiThread
  public MemberViewHolder_ViewBinding(MemberViewHolder target, View source) {
    this.target = target;

    // Optional: stays null when the layout has no avatar container. All other views below are
    // required.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    // The field tvAdmin is bound to the id btn_admin, and tvMember to btn_member, so the field and
    // id names differ.
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.btn_admin, "field 'tvAdmin'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.btn_member, "field 'tvMember'", TextView.class);
    // The colours are resolved once per binding from the row's own context, so theme or
    // configuration changes made later are not picked up until the row is bound again.
    Context context = source.getContext();
    // colorEnable is always opaque white from the platform palette, and colorDisable comes from
    // the app's color_2 resource.
    target.colorEnable = ContextCompat.getColor(context, android.R.color.white);
    target.colorDisable = ContextCompat.getColor(context, R.color.color_2);
  }

  /**
   * Subclass overrides have to chain here to release these views.
   */
  @CallSuper
  @Override
  public void unbind() {
    MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.imvAvatar = null;
    target.tvName = null;
    target.tvDepartmentName = null;
    target.tvAdmin = null;
    target.tvMember = null;
  }
}
