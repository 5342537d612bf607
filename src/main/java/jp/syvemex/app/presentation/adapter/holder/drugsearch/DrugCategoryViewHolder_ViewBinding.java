/*
 * Looks up the category container, label and icon inside an inflated view and stores them on a
 * DrugCategoryViewHolder. unbind() nulls the same three fields and detaches the holder, and it can
 * succeed only once per binding.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugCategoryViewHolder_ViewBinding implements Unbinder {
  private DrugCategoryViewHolder holder;

  @UiThread
  public DrugCategoryViewHolder_ViewBinding(DrugCategoryViewHolder holder, View view) {
    this.holder = holder;

    holder.rlCategory = Utils.findOptionalViewAsType(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    holder.tvCategory = Utils.findOptionalViewAsType(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    holder.imvCategory = Utils.findOptionalViewAsType(view, R.id.imv_category, "field 'imvCategory'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrugCategoryViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the fields, so any later unbind() call hits the check
    // above instead of touching the holder again.
    this.holder = null;

    holder.rlCategory = null;
    holder.tvCategory = null;
    holder.imvCategory = null;
  }
}
