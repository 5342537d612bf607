/*
 * Attaches the search-result RecyclerView from an inflated layout to a
 * SearchMessageResultFragment's field, and clears it again in unbind. The base binding's
 * constructor runs first, so its views are bound before this class's view. Unbind reverses that
 * order.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SearchMessageResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchMessageResultFragment target;

  @UiThread
  public SearchMessageResultFragment_ViewBinding(SearchMessageResultFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if no view has this id or its type does not match, so a layout
    // without the list fails here rather than later.
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_Result_search, "field 'rcvResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMessageResultFragment target = this.target;
    // Once target is nulled, a second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvResult = null;

    super.unbind();
  }
}
