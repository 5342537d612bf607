/*
 * Looks up the title text with id tv_title for a PastMeetingHeadHolder.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PastMeetingHeadHolder_ViewBinding implements Unbinder {
  @UiThread
  public PastMeetingHeadHolder_ViewBinding(PastMeetingHeadHolder target, View source) {
    // Required lookup: a missing tv_title, or a view there that is not a TextView, makes Utils
    // throw IllegalStateException.
    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
