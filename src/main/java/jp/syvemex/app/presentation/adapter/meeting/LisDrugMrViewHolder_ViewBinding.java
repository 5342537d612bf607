/*
 * Looks up the required R.id.rl_item_drug_mr view from the row's source view as a RelativeLayout.
 * unbind throws IllegalStateException on every call, because this binding stores no holder to
 * clear.
 */
package jp.syvemex.app.presentation.adapter.meeting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class LisDrugMrViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public LisDrugMrViewHolder_ViewBinding(LisDrugMrViewHolder target, View source) {
    RelativeLayout layout = Utils.findRequiredViewAsType(source, R.id.rl_item_drug_mr, "field 'rlItemDrugMr'", RelativeLayout.class);
    // Construction always ends with a NullPointerException.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
