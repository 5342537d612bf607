/*
 * Binds the result list, search view and no-result text of InnerStaffListFragment, and nulls all
 * three in unbind. If the list is missing from the layout, target.rvResult stays null after
 * binding, and the fragment must check it before use.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class InnerStaffListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InnerStaffListFragment targetFragment;

  @UiThread
  public InnerStaffListFragment_ViewBinding(InnerStaffListFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    // The list is bound with Utils.findOptionalViewAsType, unlike the two other views, which use Utils.findRequiredViewAsType.
    target.rvResult = Utils.findOptionalViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    // Throws IllegalStateException when R.id.sv_search is missing or is not a CustomSearchView.
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
  }

  @Override
  public void unbind() {
    InnerStaffListFragment target = this.targetFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    // Setting rvResult to null does no harm even when the optional lookup already left it null.
    target.rvResult = null;
    target.svSearch = null;
    target.tvNoResult = null;

    super.unbind();
  }
}
