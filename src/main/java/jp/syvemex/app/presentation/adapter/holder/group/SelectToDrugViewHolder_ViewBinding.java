/*
 * Binds the three views of a drug selection row and nulls them on unbind. Because every lookup is
 * required, any drug row layout must contain all three ids or construction throws.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds a SelectToDrugViewHolder's row container, drug name and check mark, all through Utils.findRequiredViewAsType.
 */
public final class SelectToDrugViewHolder_ViewBinding implements Unbinder {
  private SelectToDrugViewHolder target;

  @UiThread
  public SelectToDrugViewHolder_ViewBinding(SelectToDrugViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // RelativeLayout.
    target.rlItemDrug = Utils.findRequiredViewAsType(source, R.id.rl_item_drug, "field 'rlItemDrug'", RelativeLayout.class);
    target.tvNameDrug = Utils.findRequiredViewAsType(source, R.id.tv_name_drug, "field 'tvNameDrug'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SelectToDrugViewHolder target = this.target;
    // Guards against unbinding twice; target is cleared before the fields, so the second call
    // always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemDrug = null;
    target.tvNameDrug = null;
    target.ivCheck = null;
  }
}
