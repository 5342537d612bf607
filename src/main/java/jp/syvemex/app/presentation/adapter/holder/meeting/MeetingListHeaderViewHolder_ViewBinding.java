/*
 * Binds the header text and expand image of a MeetingListHeaderViewHolder; both are required here,
 * unlike the optional lookups in HeaderPresentInviteHolder, and unbind clears them once.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MeetingListHeaderViewHolder_ViewBinding implements Unbinder {
  private MeetingListHeaderViewHolder target;

  @UiThread
  public MeetingListHeaderViewHolder_ViewBinding(MeetingListHeaderViewHolder target, View source) {
    this.target = target;

    // Reads tv_header, not tv_header_title, so this holder needs its own layout id for the title
    // text.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivExpend = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'ivExpend'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MeetingListHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.ivExpend = null;
  }
}
