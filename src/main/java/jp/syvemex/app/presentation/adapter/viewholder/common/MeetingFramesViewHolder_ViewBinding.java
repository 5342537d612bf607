/*
 * Binds a meeting-frame row holder's text and image views from a root view, then clears them on
 * unbind. Every lookup here is optional, so one holder class can serve layouts that contain only
 * some of these ids. The views that are absent stay null. Code using the holder therefore has to
 * check each field before touching it.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MeetingFramesViewHolder_ViewBinding implements Unbinder {
  private MeetingFramesViewHolder target;

  @UiThread
  public MeetingFramesViewHolder_ViewBinding(MeetingFramesViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null rather than throwing when the id is absent. A view that
    // is present but of the wrong type still fails.
    target.tvTimeMeeting = Utils.findOptionalViewAsType(source, R.id.tv_time_meeting, "field 'tvTimeMeeting'", TextView.class);
    target.tvDetailMeeting = Utils.findOptionalViewAsType(source, R.id.tv_detail_meeting, "field 'tvDetailMeeting'", TextView.class);
    target.tvNumberApply = Utils.findOptionalViewAsType(source, R.id.tv_number_apply, "field 'tvNumberApply'", TextView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivMeetingType = Utils.findOptionalViewAsType(source, R.id.iv_meeting_type, "field 'ivMeetingType'", ImageView.class);
    target.tvMeetingType = Utils.findOptionalViewAsType(source, R.id.tv_meeting_type, "field 'tvMeetingType'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingFramesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding is spent, and unbind cannot be called again.
    this.target = null;

    target.tvTimeMeeting = null;
    target.tvDetailMeeting = null;
    target.tvNumberApply = null;
    target.tvType = null;
    target.ivMeetingType = null;
    target.tvMeetingType = null;
  }
}
