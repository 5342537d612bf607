/*
 * Binds the office-name text view into its holder. unbind nulls it and forgets the holder, so a
 * later unbind throws. The class is not final and may be extended.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class HandlingOfficeViewHolder_ViewBinding implements Unbinder {
  private HandlingOfficeViewHolder target;

  @UiThread
  public HandlingOfficeViewHolder_ViewBinding(HandlingOfficeViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so a layout without tvOfficeName fails at bind time.
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tvOfficeName, "field 'tvOfficeName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HandlingOfficeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfficeName = null;
  }
}
