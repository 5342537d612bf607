/*
 * Binds a ScheduleCommentViewHolder to the views of a schedule comment: poster avatar, name,
 * department and post time, edit and delete buttons, the addressee view, a WebView for the body
 * and an attachment list. It also loads a date format and a post-at label from resources. Every
 * view lookup is optional, so any of these fields may be null for a layout that omits the id.
 * Unbind clears only the view fields.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.ToUserView;

public final class ScheduleCommentViewHolder_ViewBinding implements Unbinder {
  private ScheduleCommentViewHolder target;

  @UiThread
  public ScheduleCommentViewHolder_ViewBinding(ScheduleCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup returns null for an absent id but throws if a view with that id has a different
    // class than requested.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.itemAvatar = Utils.findOptionalViewAsType(source, R.id.imv_avatar, "field 'itemAvatar'", CircleImageView.class);
    target.tvPostAt = Utils.findOptionalViewAsType(source, R.id.tv_post_at, "field 'tvPostAt'", TextView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findOptionalViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.imbDelete = Utils.findOptionalViewAsType(source, R.id.imb_delete, "field 'imbDelete'", ImageButton.class);
    target.imbEdit = Utils.findOptionalViewAsType(source, R.id.imb_edit, "field 'imbEdit'", ImageButton.class);
    // rvToMember is typed as the app's ToUserView, so the view at rv_to_member must be that widget
    // or a subclass for the cast to succeed.
    target.rvToMember = Utils.findOptionalViewAsType(source, R.id.rv_to_member, "field 'rvToMember'", ToUserView.class);
    // The WebView is only referenced here; the holder decides how content is loaded into it.
    target.wvContent = Utils.findOptionalViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.rvAttachedFiles = Utils.findOptionalViewAsType(source, R.id.rv_attached_files, "field 'rvAttachedFiles'", RecyclerView.class);

    // Both strings come from the same Resources object, so they reflect the configuration current
    // when the holder is bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.postAtFormat = res.getString(R.string.MONTH_DATE_FORMAT_TIME_4);
    target.textPostAt = res.getString(R.string.SCHEDULE_GROUP_POST_AT);

  }

  @Override
  public void unbind() {
    ScheduleCommentViewHolder target = this.target;
    // A repeated unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.itemAvatar = null;
    target.tvPostAt = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.imbDelete = null;
    target.imbEdit = null;
    target.rvToMember = null;
    target.wvContent = null;
    target.rvAttachedFiles = null;
  }
}
