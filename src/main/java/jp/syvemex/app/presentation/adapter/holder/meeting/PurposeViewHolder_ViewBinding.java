/*
 * Binds the content text, check image and divider of a PurposeViewHolder from source, all as
 * required lookups, and unbind clears the three fields once.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PurposeViewHolder_ViewBinding implements Unbinder {
  private PurposeViewHolder target;

  @UiThread
  public PurposeViewHolder_ViewBinding(PurposeViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
    // Uncast plain View: any widget with id view_divider satisfies this, but its absence still
    // throws IllegalStateException.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    PurposeViewHolder target = this.target;
    // A second unbind reaches this throw, since the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivCheck = null;
    target.viewDivider = null;
  }
}
