/*
 * Binds an avatar, a name and a department text view from an item view into a selection holder,
 * and releases them on unbind, which may be called once.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class SelectDrJoinMeetingHolder_ViewBinding implements Unbinder {
  private SelectDrJoinMeetingHolder target;

  @UiThread
  public SelectDrJoinMeetingHolder_ViewBinding(SelectDrJoinMeetingHolder target, View source) {
    this.target = target;

    // Optional, so this field is null when the layout has no v_avatar_container; the other three
    // lookups throw if their view is missing.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    // The view comes from the generic tv_name id, not from an id that carries the field's own
    // name.
    target.tvNameDr = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameDr'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDrJoinMeetingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.imgAvatar = null;
    target.tvNameDr = null;
    target.tvDepartmentName = null;
  }
}
