/*
 * Assigns the result list, search view and cancel text of a SearchMrFromTextFragment from the
 * layout in the constructor. unbind clears those three fields before it calls the base unbind. No
 * listeners are set, so this object keeps no views of its own.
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

public final class SearchMrFromTextFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchMrFromTextFragment target;

  @UiThread
  public SearchMrFromTextFragment_ViewBinding(SearchMrFromTextFragment target, View source) {
    super(target, source);

    this.target = target;

    // All three lookups are required and throw if the id is absent or the view has another class.
    target.mListSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'mListSearch'", RecyclerView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'svSearch'", CustomSearchView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMrFromTextFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind throws rather than running twice.
    this.target = null;

    target.mListSearch = null;
    target.svSearch = null;
    target.tvCancel = null;

    super.unbind();
  }
}
