/*
 * Binds the views of a child row in the outer group editing list into its holder, plus an enabled
 * and a disabled color, and nulls the views on unbind. Every lookup except the avatar container
 * and the lock icon is required, so a layout missing one of the others fails at construction with
 * IllegalStateException. The two colors are kept after unbind; only view fields are cleared.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class EditOuterGroupChildViewHolder_ViewBinding implements Unbinder {
  private EditOuterGroupChildViewHolder target;

  @UiThread
  public EditOuterGroupChildViewHolder_ViewBinding(EditOuterGroupChildViewHolder target,
      View source) {
    this.target = target;

    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imvAvatar'", CircleImageView.class);
    // The field tvUserName is filled from the view with id tv_group_name; the id and field names
    // differ, so a layout change must keep that id on the text meant for this field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvUserName'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    target.tvChangeAuthority = Utils.findRequiredViewAsType(source, R.id.tv_change_authority, "field 'tvChangeAuthority'", TextView.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);

    Context context = source.getContext();
    // Both colors come from the platform's android.R palette rather than app resources, resolved
    // against the row's context.
    target.colorEnable = ContextCompat.getColor(context, android.R.color.white);
    target.colorDisable = ContextCompat.getColor(context, android.R.color.tertiary_text_light);
  }

  @Override
  public void unbind() {
    EditOuterGroupChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.imvAvatar = null;
    target.tvUserName = null;
    target.tvOfficeName = null;
    target.tvChangeAuthority = null;
    target.ibDelete = null;
    target.viewBottom = null;
    target.ivAccountLock = null;
  }
}
