/*
 * Binds the search view, no-result text, result list and header tap area onto
 * SearchMessageFragment after the parent binding, and wires tv_btn_back to backOnClick through a
 * debouncing listener. unbind clears the four fields, detaches the back listener and then calls
 * the parent.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

/**
 * It provides binding an element to a property.
 *
 */
public final class SearchMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchMessageFragment target;

  /**
   * The back button has no fragment field, so this reference is what lets unbind remove its
   * listener.
   */
  private View viewBtnBack;

  @UiThread
  public SearchMessageFragment_ViewBinding(final SearchMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'searchView'", CustomSearchView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.rcvSearchMessage = Utils.findRequiredViewAsType(source, R.id.rcv_search_message, "field 'rcvSearchMessage'", RecyclerView.class);
    // Only presence is checked here; the header area is kept as a plain View with no cast.
    target.viewOnClickHeader = Utils.findRequiredView(source, R.id.view_on_click_header, "field 'viewOnClickHeader'");
    view = Utils.findRequiredView(source, R.id.tv_btn_back, "method 'backOnClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tvNoResult = null;
    target.rcvSearchMessage = null;
    target.viewOnClickHeader = null;

    // Removing the listener keeps a late tap from calling backOnClick after the fragment's views
    // are released.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    super.unbind();
  }
}
