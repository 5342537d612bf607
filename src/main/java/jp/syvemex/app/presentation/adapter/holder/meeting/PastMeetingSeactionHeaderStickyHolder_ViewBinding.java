/*
 * Binds the title text and dropdown image of a PastMeetingSeactionHeaderStickyHolder, using the
 * same ids and types as PastMeetingSeactionHeaderHolder; unbind clears both and throws on a repeat
 * call.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PastMeetingSeactionHeaderStickyHolder_ViewBinding implements Unbinder {
  private PastMeetingSeactionHeaderStickyHolder target;

  @UiThread
  public PastMeetingSeactionHeaderStickyHolder_ViewBinding(
      PastMeetingSeactionHeaderStickyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imvDropDown = Utils.findRequiredViewAsType(source, R.id.imv_dropdown, "field 'imvDropDown'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken before this.target is nulled, so the fields can still be cleared after
    // the guard.
    PastMeetingSeactionHeaderStickyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imvDropDown = null;
  }
}
