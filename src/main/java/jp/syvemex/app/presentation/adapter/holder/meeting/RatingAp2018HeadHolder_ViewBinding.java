/*
 * Binds one view, the item container, into a header holder's field and clears it on unbind; a
 * missing layout_item, or a view that is not a RelativeLayout, makes the constructor throw an
 * IllegalStateException.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class RatingAp2018HeadHolder_ViewBinding implements Unbinder {
  private RatingAp2018HeadHolder target;

  @UiThread
  public RatingAp2018HeadHolder_ViewBinding(RatingAp2018HeadHolder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RatingAp2018HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
  }
}
