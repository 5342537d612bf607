/*
 * Binds a ScheduleGroupViewHolder to a group schedule post's avatar, name, department, post time,
 * WebView body, edit and delete icons, addressee view and attachment list, and loads the same
 * format and post-at label strings as the comment holder. Name and department are required and
 * fail construction if missing; the other views are optional and may be null. Unbind nulls every
 * view field.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.ToUserView;

public final class ScheduleGroupViewHolder_ViewBinding implements Unbinder {
  private ScheduleGroupViewHolder target;

  @UiThread
  public ScheduleGroupViewHolder_ViewBinding(ScheduleGroupViewHolder target, View source) {
    this.target = target;

    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // The avatar id here is itemAvatar, whereas the comment holder looks up imv_avatar for the
    // same field name.
    target.itemAvatar = Utils.findOptionalViewAsType(source, R.id.itemAvatar, "field 'itemAvatar'", CircleImageView.class);
    // Required lookups throw with the quoted field name when the id is missing or the view has
    // another class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPostAt = Utils.findOptionalViewAsType(source, R.id.tv_post_at, "field 'tvPostAt'", TextView.class);
    target.wvContent = Utils.findOptionalViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    // Delete and edit are bound as ImageView; an ImageButton at these ids also satisfies the cast
    // because ImageButton extends ImageView.
    target.ivDelete = Utils.findOptionalViewAsType(source, R.id.imb_delete, "field 'ivDelete'", ImageView.class);
    target.ivEdit = Utils.findOptionalViewAsType(source, R.id.imb_edit, "field 'ivEdit'", ImageView.class);
    target.rvToMember = Utils.findOptionalViewAsType(source, R.id.rv_to_member, "field 'rvToMember'", ToUserView.class);
    target.rvAttachFile = Utils.findOptionalViewAsType(source, R.id.rv_attached_files, "field 'rvAttachFile'", RecyclerView.class);

    // The strings are kept on the holder after unbind, which resets only view references.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.postAtFormat = res.getString(R.string.MONTH_DATE_FORMAT_TIME_4);
    target.textPostAt = res.getString(R.string.SCHEDULE_GROUP_POST_AT);
  }

  @Override
  public void unbind() {
    ScheduleGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.itemAvatar = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvPostAt = null;
    target.wvContent = null;
    target.ivDelete = null;
    target.ivEdit = null;
    target.rvToMember = null;
    target.rvAttachFile = null;
  }
}
