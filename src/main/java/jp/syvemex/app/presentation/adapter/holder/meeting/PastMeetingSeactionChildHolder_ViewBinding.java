/*
 * Binds the ten views of a PastMeetingSeactionChildHolder row from source and releases them on
 * unbind. Only the avatar container is optional; the other nine must exist with the requested
 * classes, or the constructor throws IllegalStateException naming the field. Unbind nulls
 * this.target before the fields, so a second call throws.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class PastMeetingSeactionChildHolder_ViewBinding implements Unbinder {
  private PastMeetingSeactionChildHolder target;

  @UiThread
  public PastMeetingSeactionChildHolder_ViewBinding(PastMeetingSeactionChildHolder target, View source) {
    this.target = target;

    target.itemMeeting = Utils.findRequiredViewAsType(source, R.id.item_meeting, "field 'itemMeeting'", RelativeLayout.class);
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // The avatar is cast to CircleImageView, so img_avatar must be that widget or a subclass.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.imgMode = Utils.findRequiredViewAsType(source, R.id.img_mode, "field 'imgMode'", ImageView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    // Field and id names differ: tvNameMr reads tv_name, the same id the other meeting rows use
    // for their name text.
    target.tvNameMr = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameMr'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRequireReport = Utils.findRequiredViewAsType(source, R.id.tv_require_report, "field 'tvRequireReport'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    // tvOverdueThreeMonth reads tv_overdue; search the layout by this id, not by the field name.
    target.tvOverdueThreeMonth = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdueThreeMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    PastMeetingSeactionChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the optional container too, which may already be null.
    target.itemMeeting = null;
    target.vAvatarContainer = null;
    target.imgAvatar = null;
    target.imgMode = null;
    target.tvMode = null;
    target.tvNameMr = null;
    target.tvTime = null;
    target.tvRequireReport = null;
    target.tvRating = null;
    target.tvOverdueThreeMonth = null;
  }
}
