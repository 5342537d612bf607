/*
 * Attaches five TextViews of a web lecture list row to the holder's fields on construction and
 * detaches them in unbind. The constructor keeps the holder so that unbind can clear it. unbind
 * may run once per binding: a second call finds the stored holder already null and throws
 * IllegalStateException.
 */
package jp.syvemex.app.presentation.adapter.holder.weblecture;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListWebLectureViewHolder_ViewBinding implements Unbinder {
  private ListWebLectureViewHolder holder;

  @UiThread
  public ListWebLectureViewHolder_ViewBinding(ListWebLectureViewHolder holder, View source) {
    this.holder = holder;

    // These lookups are optional, so a field stays null when the row layout has no view with that
    // id, and code that reads these TextViews must allow for null.
    holder.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvStatus = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvSpeaker = Utils.findOptionalViewAsType(source, R.id.tv_speaker, "field 'tvSpeaker'", TextView.class);
    holder.tvHost = Utils.findOptionalViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
  }

  @Override
  public void unbind() {
    ListWebLectureViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTime = null;
    holder.tvStatus = null;
    holder.tvTitle = null;
    holder.tvSpeaker = null;
    holder.tvHost = null;
  }
}
