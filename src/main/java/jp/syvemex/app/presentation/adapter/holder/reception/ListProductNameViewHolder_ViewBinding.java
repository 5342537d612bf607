/*
 * Binds the row container, name text and check icon of a product-name row into the holder by
 * resource ID and releases them on unbind. Every lookup is required, so rl_item_drug, tv_name_drug
 * and iv_check must each exist in the row layout with a matching view type.
 */
package jp.syvemex.app.presentation.adapter.holder.reception;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListProductNameViewHolder_ViewBinding implements Unbinder {
  private ListProductNameViewHolder target;

  @UiThread
  public ListProductNameViewHolder_ViewBinding(ListProductNameViewHolder target, View source) {
    this.target = target;

    target.rlItemDrug = Utils.findRequiredViewAsType(source, R.id.rl_item_drug, "field 'rlItemDrug'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_drug, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind sees the null left by the first one and throws.
    ListProductNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemDrug = null;
    target.tvName = null;
    target.ivCheck = null;
  }
}
