/*
 * Looks up the sub-link text view in the item view, stores it in a header holder's field, and
 * nulls it on unbind; unbind can run only once, because the stored target is cleared before the
 * field.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class RatingMrHeadHolder_ViewBinding implements Unbinder {
  private RatingMrHeadHolder target;

  @UiThread
  public RatingMrHeadHolder_ViewBinding(RatingMrHeadHolder target, View source) {
    this.target = target;

    target.tvSubLink = Utils.findRequiredViewAsType(source, R.id.tv_sub_link, "field 'tvSubLink'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingMrHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubLink = null;
  }
}
