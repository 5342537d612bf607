/*
 * Looks up the row layout, name text and check image of a SelectJobViewHolder inside the given
 * view and stores them on the holder. unbind drops those references and may be called only once
 * after construction.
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

public final class SelectJobViewHolder_ViewBinding implements Unbinder {
  private SelectJobViewHolder target;

  @UiThread
  public SelectJobViewHolder_ViewBinding(SelectJobViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // type, so a layout missing any of the three ids fails here, not later.
    target.rlItemDrug = Utils.findRequiredViewAsType(source, R.id.rl_item_drug, "field 'rlItemDrug'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_drug, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SelectJobViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemDrug = null;
    target.tvName = null;
    target.ivCheck = null;
  }
}
