/*
 * Looks up the views of SelectToFragment's layout by id, stores them in the fragment's fields, and
 * clears those fields again on unbind. The filter, search view, select-all button and result list
 * are required. The six saved-list views are optional and stay null when the layout lacks them, so
 * fragment code must null-check them before use.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;
import jp.syvemex.app.presentation.widget.HiraganaFilterView;

public final class SelectToFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held from construction until unbind. Null afterwards marks the binding as cleared.
   */
  private SelectToFragment target;

  @UiThread
  public SelectToFragment_ViewBinding(SelectToFragment target, View source) {
    super(target, source);
    this.target = target;

    // A required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type. Binding therefore fails for a layout without any of
    // these four views.
    target.hiraganaFilter = Utils.findRequiredViewAsType(source, R.id.hiragana_filter, "field 'hiraganaFilter'", HiraganaFilterView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'searchView'", CustomSearchView.class);
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    // From here on every lookup is optional: a missing id yields null instead of an exception.
    target.tvSavedList = Utils.findOptionalViewAsType(source, R.id.tvSavedList, "field 'tvSavedList'", TextView.class);
    target.btnReset = Utils.findOptionalViewAsType(source, R.id.btnReset, "field 'btnReset'", TextView.class);
    target.btnCancelAdd = Utils.findOptionalViewAsType(source, R.id.btnCancelAdd, "field 'btnCancelAdd'", ImageView.class);
    target.btnSave = Utils.findOptionalViewAsType(source, R.id.btnSave, "field 'btnSave'", TextView.class);
    target.editSavedList = Utils.findOptionalViewAsType(source, R.id.editSavedList, "field 'editSavedList'", EditText.class);
    target.layoutNameSavedList = Utils.findOptionalViewAsType(source, R.id.layoutNameSavedList, "field 'layoutNameSavedList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectToFragment target = this.target;
    // A second unbind reaches this throw, because the first one nulled this.target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.hiraganaFilter = null;
    target.searchView = null;
    target.btnSelectAll = null;
    target.rvSearchResult = null;
    target.tvSavedList = null;
    target.btnReset = null;
    target.btnCancelAdd = null;
    target.btnSave = null;
    target.editSavedList = null;
    target.layoutNameSavedList = null;

    // The parent binding unbinds its share only after this class's own fields are cleared.
    super.unbind();
  }
}
