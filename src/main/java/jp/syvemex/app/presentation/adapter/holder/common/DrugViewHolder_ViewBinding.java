/*
 * Butter Knife binding that fills DrugViewHolder's drug-name text view from the item view and
 * clears it again in unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugViewHolder_ViewBinding implements Unbinder {
  private DrugViewHolder holder;

  @UiThread
  public DrugViewHolder_ViewBinding(final DrugViewHolder holder, View source) {
    this.holder = holder;
    // A required lookup, which throws if tv_drug_name is missing or is not a TextView.
    holder.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugViewHolder holder = this.holder;
    // Clearing the stored holder first makes a second unbind call throw instead of running twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.tvDrugName = null;
  }
}
