/*
 * Binds the single tv_drug_label TextView of a drug label item into its holder, and unbind sets it
 * back to null.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugLabelsViewHolder_ViewBinding implements Unbinder {
  private DrugLabelsViewHolder target;

  @UiThread
  public DrugLabelsViewHolder_ViewBinding(DrugLabelsViewHolder target, View source) {
    this.target = target;

    target.tvDrugLabel = Utils.findOptionalViewAsType(source, R.id.tv_drug_label, "field 'tvDrugLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugLabelsViewHolder target = this.target;
    // unbind works once: the first call sets target to null, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrugLabel = null;
  }
}
