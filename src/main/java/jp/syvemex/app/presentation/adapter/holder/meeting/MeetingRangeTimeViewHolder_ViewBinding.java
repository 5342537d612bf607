/*
 * Binds the time range text and remove image of a MeetingRangeTimeViewHolder; unbind clears both
 * and throws if it is called a second time.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MeetingRangeTimeViewHolder_ViewBinding implements Unbinder {
  private MeetingRangeTimeViewHolder target;

  @UiThread
  public MeetingRangeTimeViewHolder_ViewBinding(MeetingRangeTimeViewHolder target, View source) {
    this.target = target;

    target.tvRangeTime = Utils.findRequiredViewAsType(source, R.id.tv_range_time, "field 'tvRangeTime'", TextView.class);
    // btnDelete is an AppCompatImageView found under iv_remove, not a Button; a layout that puts
    // another class at that id makes this lookup throw.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'btnDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MeetingRangeTimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRangeTime = null;
    target.btnDelete = null;
  }
}
