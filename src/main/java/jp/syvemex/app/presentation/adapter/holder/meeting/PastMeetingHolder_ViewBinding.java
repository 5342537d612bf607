/*
 * Looks up the RelativeLayout with id item_meeting for a PastMeetingHolder.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PastMeetingHolder_ViewBinding implements Unbinder {
  @UiThread
  public PastMeetingHolder_ViewBinding(PastMeetingHolder target, View source) {
    // Required lookup: Utils throws IllegalStateException naming itemMeeting if the id is absent
    // or the view is not a RelativeLayout.
    RelativeLayout itemMeeting = Utils.findRequiredViewAsType(source, R.id.item_meeting, "field 'itemMeeting'", RelativeLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
