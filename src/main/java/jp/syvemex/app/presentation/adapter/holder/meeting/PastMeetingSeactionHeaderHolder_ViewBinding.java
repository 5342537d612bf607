/*
 * Binds the title text and dropdown image of a PastMeetingSeactionHeaderHolder; both are required,
 * and unbind clears them, throwing on any call after the first.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PastMeetingSeactionHeaderHolder_ViewBinding implements Unbinder {
  private PastMeetingSeactionHeaderHolder target;

  @UiThread
  public PastMeetingSeactionHeaderHolder_ViewBinding(PastMeetingSeactionHeaderHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // PastMeetingSeactionHeaderStickyHolder looks up these same two ids, so renaming tv_title or
    // imv_dropdown breaks both bindings.
    target.imvDropDown = Utils.findRequiredViewAsType(source, R.id.imv_dropdown, "field 'imvDropDown'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PastMeetingSeactionHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imvDropDown = null;
  }
}
