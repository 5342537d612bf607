/*
 * Binds the HiraganaFilterView and the drug list of MrSalesDrugFragment from its layout and
 * releases both in unbind. Both lookups are required, so the layout must contain
 * R.id.view_filter_hiragana and R.id.rv_drugs with those types.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.HiraganaFilterView;

public final class MrSalesDrugFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MrSalesDrugFragment targetFragment;

  @UiThread
  public MrSalesDrugFragment_ViewBinding(MrSalesDrugFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    // The field name passed in is what the exception message reports if this lookup fails.
    target.hiraganaFilter = Utils.findRequiredViewAsType(source, R.id.view_filter_hiragana, "field 'hiraganaFilter'", HiraganaFilterView.class);
    target.rvDrugs = Utils.findRequiredViewAsType(source, R.id.rv_drugs, "field 'rvDrugs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MrSalesDrugFragment target = this.targetFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    // Both fields are nulled before superclass cleanup, so the fragment keeps no bound views after
    // unbind.
    target.hiraganaFilter = null;
    target.rvDrugs = null;

    super.unbind();
  }
}
