/*
 * Binds the header text and expand image of a HeaderPresentInviteHolder; unlike most bindings in
 * this package, both lookups are optional, and unbind clears them once.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class HeaderPresentInviteHolder_ViewBinding implements Unbinder {
  private HeaderPresentInviteHolder target;

  @UiThread
  public HeaderPresentInviteHolder_ViewBinding(HeaderPresentInviteHolder target, View source) {
    this.target = target;

    // Optional lookups return null when the id is absent from source, so the holder must
    // null-check tvHeader and ivExpend; a view of another class still throws.
    target.tvHeader = Utils.findOptionalViewAsType(source, R.id.tv_header_title, "field 'tvHeader'", TextView.class);
    target.ivExpend = Utils.findOptionalViewAsType(source, R.id.iv_expend, "field 'ivExpend'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HeaderPresentInviteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.ivExpend = null;
  }
}
