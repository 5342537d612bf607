/*
 * Stores the result list, selection count text, HiraganaFilterView and search view of a
 * SelectDrugInChargeFragment in the fragment's fields when the binding is built. unbind clears
 * them before calling the base unbind. No click handling is wired here, so the fragment itself
 * must attach any listeners these views need.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;
import jp.syvemex.app.presentation.widget.HiraganaFilterView;

public final class SelectDrugInChargeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectDrugInChargeFragment target;

  @UiThread
  public SelectDrugInChargeFragment_ViewBinding(SelectDrugInChargeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an IllegalStateException if the id is missing or the view is of
    // another class.
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvNumberSelection = Utils.findRequiredViewAsType(source, R.id.tv_number_selection, "field 'tvNumberSelection'", TextView.class);
    target.hiraganaFilter = Utils.findRequiredViewAsType(source, R.id.hiragana_view, "field 'hiraganaFilter'", HiraganaFilterView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'searchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    SelectDrugInChargeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null before the fields lets the null check above catch a repeated call.
    this.target = null;

    target.rvSearchResult = null;
    target.tvNumberSelection = null;
    target.hiraganaFilter = null;
    target.searchView = null;

    super.unbind();
  }
}
