/*
 * Binds the single text view of the distant-meeting row into its holder. unbind nulls that field
 * and drops the holder, so the binding cannot be reused afterwards.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DistantMeetingViewHolder_ViewBinding implements Unbinder {
  private DistantMeetingViewHolder target;

  @UiThread
  public DistantMeetingViewHolder_ViewBinding(DistantMeetingViewHolder target, View source) {
    this.target = target;

    // A required lookup: a layout without this id makes the constructor throw instead of leaving
    // the field null.
    target.tvDistantPastMeeting = Utils.findRequiredViewAsType(source, R.id.tv_distant_past_meeting, "field 'tvDistantPastMeeting'", TextView.class);
  }

  @Override
  public void unbind() {
    DistantMeetingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistantPastMeeting = null;
  }
}
