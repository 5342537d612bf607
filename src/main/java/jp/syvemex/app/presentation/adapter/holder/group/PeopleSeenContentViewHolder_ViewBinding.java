/*
 * Binds the views of a PeopleSeenContentViewHolder row: name, department, avatar, a divider and
 * the account-lock text and icon. It also stores one label string for invalid accounts. Most
 * lookups are required, so inflating a layout without those ids fails at construction, while the
 * avatar container and lock icon may be missing and stay null.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds a PeopleSeenContentViewHolder; it mixes lookups through Utils.findOptionalViewAsType, Utils.findRequiredView and Utils.findRequiredViewAsType on the same root.
 */
public final class PeopleSeenContentViewHolder_ViewBinding implements Unbinder {
  private PeopleSeenContentViewHolder target;

  @UiThread
  public PeopleSeenContentViewHolder_ViewBinding(PeopleSeenContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong class, so a layout mismatch surfaces as soon as the holder is
    // bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The department text uses the id tv_department_name, not tv_department as in several sibling
    // holders.
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartment'", TextView.class);
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // findRequiredView checks only that the view exists; the divider is kept as a plain View with
    // no cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvAccountLock = Utils.findRequiredViewAsType(source, R.id.tv_account_lock, "field 'tvAccountLock'", TextView.class);
    // Optional, so layouts without the lock icon are accepted and the field stays null.
    target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);


    Context context = source.getContext();
    // The label is loaded once at bind time and is left untouched by unbind.
    target.textInvalidAccount = context.getResources().getString(R.string.AP3000_C_LBL_3_4_2);

  }

  @Override
  public void unbind() {
    PeopleSeenContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDepartment = null;
    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.viewDivider = null;
    target.tvAccountLock = null;
    target.ivAccountLock = null;
  }
}
