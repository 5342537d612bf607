/*
 * Binds fifteen views of a check-out meeting row into the holder by resource ID and clears them on
 * unbind. The IDs and view types match, field for field, those of the check-in binding in this
 * package. Every lookup except the avatar container is required, so a missing ID or a wrong view
 * type throws while the holder is being built. A second unbind throws because the first one nulls
 * the stored target.
 */
package jp.syvemex.app.presentation.adapter.holder.reception;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class ListMeetingCheckOutViewHolder_ViewBinding implements Unbinder {
  private ListMeetingCheckOutViewHolder target;

  @UiThread
  public ListMeetingCheckOutViewHolder_ViewBinding(ListMeetingCheckOutViewHolder target,
      View source) {
    // Assigned first so unbind can later reach the holder; the holder fields are written directly,
    // which requires them to be visible from this package.
    this.target = target;

    target.cbMeeting = Utils.findRequiredViewAsType(source, R.id.cb_meeting, "field 'cbMeeting'", CheckBox.class);
    // May leave the field null when the layout has no v_avatar_container, so callers must
    // null-check it before use.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.tvTimeMeeting = Utils.findRequiredViewAsType(source, R.id.tv_time_meeting, "field 'tvTimeMeeting'", TextView.class);
    target.tvNameDoctor = Utils.findRequiredViewAsType(source, R.id.tv_name_doctor, "field 'tvNameDoctor'", TextView.class);
    target.tvNamePart = Utils.findRequiredViewAsType(source, R.id.tv_name_part, "field 'tvNamePart'", TextView.class);
    target.tvTimeMeetingRequest = Utils.findRequiredViewAsType(source, R.id.tv_time_meeting_request, "field 'tvTimeMeetingRequest'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvNameTopic = Utils.findRequiredViewAsType(source, R.id.tv_name_topic, "field 'tvNameTopic'", TextView.class);
    target.tvNameRepresentative = Utils.findRequiredViewAsType(source, R.id.tv_name_representative, "field 'tvNameRepresentative'", TextView.class);
    target.tvNamePartRepresentative = Utils.findRequiredViewAsType(source, R.id.tv_name_part_representative, "field 'tvNamePartRepresentative'", TextView.class);
    target.imgCloseMeeting = Utils.findRequiredViewAsType(source, R.id.img_close_meeting, "field 'imgCloseMeeting'", ImageView.class);
    target.lnItemViewMeeting = Utils.findRequiredViewAsType(source, R.id.ln_item_view_meeting, "field 'lnItemViewMeeting'", RelativeLayout.class);
    target.lnMeetingPresentation = Utils.findRequiredViewAsType(source, R.id.ln_meeting_presentation, "field 'lnMeetingPresentation'", LinearLayout.class);
    // Last required lookup; if any earlier one threw, construction stopped and later fields,
    // including this one, stay unassigned.
    target.lnMeetingFixed = Utils.findRequiredViewAsType(source, R.id.ln_meeting_fixed, "field 'lnMeetingFixed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so this.target can be cleared up front while the fields are still
    // reachable through the copy.
    ListMeetingCheckOutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbMeeting = null;
    target.vAvatarContainer = null;
    target.imageAvatar = null;
    target.tvTimeMeeting = null;
    target.tvNameDoctor = null;
    target.tvNamePart = null;
    target.tvTimeMeetingRequest = null;
    target.tvLocation = null;
    target.tvNameTopic = null;
    target.tvNameRepresentative = null;
    target.tvNamePartRepresentative = null;
    target.imgCloseMeeting = null;
    target.lnItemViewMeeting = null;
    target.lnMeetingPresentation = null;
    target.lnMeetingFixed = null;
  }
}
