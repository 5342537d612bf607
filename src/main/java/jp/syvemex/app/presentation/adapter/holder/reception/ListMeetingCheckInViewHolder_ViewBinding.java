/*
 * Fills fifteen view fields of a meeting row holder from the row view, then releases them on
 * unbind. Fourteen lookups are required and throw an IllegalStateException if the ID is missing or
 * the view is of another type. The avatar container alone is optional and is left null when the
 * layout lacks it. unbind nulls its own target before clearing the fields, so it works once per
 * binding and throws on a repeat.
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

public final class ListMeetingCheckInViewHolder_ViewBinding implements Unbinder {
  private ListMeetingCheckInViewHolder target;

  @UiThread
  public ListMeetingCheckInViewHolder_ViewBinding(ListMeetingCheckInViewHolder target, View source) {
    // The target is stored before any lookup; if a later lookup throws, the holder keeps the
    // fields already assigned.
    this.target = target;

    target.cbMeeting = Utils.findRequiredViewAsType(source, R.id.cb_meeting, "field 'cbMeeting'", CheckBox.class);
    // Optional lookup: with no v_avatar_container in the layout this field becomes null, so holder
    // code touching it has to check for null first. A view that is present but is not a
    // RelativeLayout still throws.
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
    // Although its prefix matches the LinearLayout fields below, this one is cast to
    // RelativeLayout, so the view at ln_item_view_meeting must be a RelativeLayout.
    target.lnItemViewMeeting = Utils.findRequiredViewAsType(source, R.id.ln_item_view_meeting, "field 'lnItemViewMeeting'", RelativeLayout.class);
    target.lnMeetingPresentation = Utils.findRequiredViewAsType(source, R.id.ln_meeting_presentation, "field 'lnMeetingPresentation'", LinearLayout.class);
    target.lnMeetingFixed = Utils.findRequiredViewAsType(source, R.id.ln_meeting_fixed, "field 'lnMeetingFixed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListMeetingCheckInViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbMeeting = null;
    // Nulling an optional field that was never found is harmless, so no check is needed here.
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
