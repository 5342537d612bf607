/*
 * Binds the shared search view and list view of a list screen into the fragment, on top of the
 * base bindings set by the parent class, and clears them again on unbind.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public class BaseCMListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseCMListFragment listFragment;

  @UiThread
  public BaseCMListFragment_ViewBinding(BaseCMListFragment listFragment, View source) {
    super(listFragment, source);
    this.listFragment = listFragment;

    // Both lookups are required, so a layout lacking either id makes the constructor throw an
    // IllegalStateException that names the field.
    listFragment.searchView = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'searchView'", CustomSearchView.class);
    listFragment.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseCMListFragment listFragment = this.listFragment;
    if (listFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.listFragment = null;

    listFragment.searchView = null;
    listFragment.rcvList = null;

    super.unbind();
  }
}
