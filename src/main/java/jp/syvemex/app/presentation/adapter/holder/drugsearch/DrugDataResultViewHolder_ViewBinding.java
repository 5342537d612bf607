/*
 * ButterKnife binding for the drug result holder: it binds the rv_drug_detail RecyclerView and the
 * tv_guide view, and unbind clears both, throwing if called twice.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugDataResultViewHolder_ViewBinding implements Unbinder {
  private DrugDataResultViewHolder target;

  @UiThread
  public DrugDataResultViewHolder_ViewBinding(DrugDataResultViewHolder target, View source) {
    this.target = target;

    target.rvDrugDetail = Utils.findOptionalViewAsType(source, R.id.rv_drug_detail, "field 'rvDrugDetail'", RecyclerView.class);
    // Unchecked generic findViewById: it returns null if tv_guide is absent and gives no
    // descriptive type error.
    target.tvGuide = source.findViewById(R.id.tv_guide);
  }

  @Override
  public void unbind() {
    DrugDataResultViewHolder target = this.target;
    // The second call fails because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDrugDetail = null;
    target.tvGuide = null;
  }
}
