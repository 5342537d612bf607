/*
 * Fills a DrugDataResultBodyBasicImagesViewHolder with a divider view and two image views taken
 * from an inflated view, and clears all three again on unbind().
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugDataResultBodyBasicImagesViewHolder_ViewBinding implements Unbinder {
  private DrugDataResultBodyBasicImagesViewHolder holder;

  @UiThread
  public DrugDataResultBodyBasicImagesViewHolder_ViewBinding(DrugDataResultBodyBasicImagesViewHolder holder,
      View view) {
    this.holder = holder;

    // Unlike the image views, the divider is fetched with plain findViewById, so it gets no type
    // check against a field description and is simply null when view_break is absent.
    holder.vBreak = view.findViewById(R.id.view_break);
    holder.ivDrug = Utils.findOptionalViewAsType(view, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    holder.ivDrugPack = Utils.findOptionalViewAsType(view, R.id.iv_drug_pack, "field 'ivDrugPack'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrugDataResultBodyBasicImagesViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vBreak = null;
    holder.ivDrug = null;
    holder.ivDrugPack = null;
  }
}
