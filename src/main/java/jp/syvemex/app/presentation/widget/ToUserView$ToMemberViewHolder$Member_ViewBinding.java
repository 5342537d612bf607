/*
 * Sets a recipient cell's name view from the cell's view and gives the cell its invalid-account
 * label, read from the resources of that view's context; a missing or wrongly typed tv_name
 * throws.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds a recipient cell of ToUserView: its name and the label shown for an invalid account.
 */
public final class ToUserView$ToMemberViewHolder$Member_ViewBinding implements Unbinder {
  private ToUserView.ToMemberViewHolder.Member target;

  @UiThread
  public ToUserView$ToMemberViewHolder$Member_ViewBinding(ToUserView.ToMemberViewHolder.Member target, View source) {
    this.target = target;

    target.setTvName(Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class));
    target.setTextInvalidAccount(source.getContext().getResources().getString(R.string.AP3000_C_LBL_3_4_2));
  }

  @Override
  public void unbind() {
    // Only the reference is dropped, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
