/*
 * Wires a SelectDrugFragment to its layout by looking up the result list, the selection count
 * text, a HiraganaFilterView and the search view into the fragment's fields. All four lookups are
 * required, and no listeners are attached. unbind clears the four fields in order and then calls
 * the base binding's unbind; a second unbind throws.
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

public final class SelectDrugFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectDrugFragment target;

  @UiThread
  public SelectDrugFragment_ViewBinding(SelectDrugFragment target, View source) {
    super(target, source);

    this.target = target;

    // These ids and field names are the same as in the SelectDrugInChargeFragment binding, so both
    // layouts must supply all four views.
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvNumberSelection = Utils.findRequiredViewAsType(source, R.id.tv_number_selection, "field 'tvNumberSelection'", TextView.class);
    target.hiraganaFilter = Utils.findRequiredViewAsType(source, R.id.hiragana_view, "field 'hiraganaFilter'", HiraganaFilterView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'searchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    SelectDrugFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvSearchResult = null;
    target.tvNumberSelection = null;
    target.hiraganaFilter = null;
    target.searchView = null;

    super.unbind();
  }
}
