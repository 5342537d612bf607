/*
 * Sets the see-more cell's text view from the cell's view and hands the cell its see-more text,
 * read through that view's context; a missing or wrongly typed tv_more throws.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds the "see more" cell of ToUserView: its text and the format of the count it shows.
 */
public final class ToUserView$ToMemberViewHolder$SeeMore_ViewBinding implements Unbinder {
  private ToUserView.ToMemberViewHolder.SeeMore target;

  @UiThread
  public ToUserView$ToMemberViewHolder$SeeMore_ViewBinding(ToUserView.ToMemberViewHolder.SeeMore target, View source) {
    this.target = target;

    target.setTvMore(Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class));
    target.setSeeMoreText(source.getContext().getResources().getString(R.string.AP3000_C_LBL_10));
  }

  @Override
  public void unbind() {
    // Only the reference is dropped; the cell keeps its view and text, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
