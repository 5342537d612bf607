/*
 * Butter Knife binding for SelectWebMeetingUrlHolder that looks up a text view, a check icon and a
 * URL edit field from the item view. Every lookup is optional, so any field may be null for
 * layouts that lack the id.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SelectWebMeetingUrlHolder_ViewBinding implements Unbinder {
  private SelectWebMeetingUrlHolder holder;

  @UiThread
  public SelectWebMeetingUrlHolder_ViewBinding(final SelectWebMeetingUrlHolder holder,
      View source) {
    this.holder = holder;
    // Uses the same tv_content and iv_check ids as SelectItemHolder, but optional lookups here
    // return null instead of throwing.
    holder.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvTitle'", TextView.class);
    holder.imvCheck = Utils.findOptionalViewAsType(source, R.id.iv_check, "field 'imvCheck'", AppCompatImageView.class);
    holder.edtUrl = Utils.findOptionalViewAsType(source, R.id.edt_url, "field 'edtUrl'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    SelectWebMeetingUrlHolder holder = this.holder;
    // A second unbind sees no holder and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.tvTitle = null;
    holder.imvCheck = null;
    holder.edtUrl = null;
  }
}
