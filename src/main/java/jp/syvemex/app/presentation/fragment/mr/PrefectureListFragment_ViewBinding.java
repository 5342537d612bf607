/*
 * Binds PrefectureListFragment's prefecture RecyclerView as a required view, so a layout without
 * rv_prefecture_list fails at bind time with an IllegalStateException naming the field. Unbind
 * clears the view, then lets the base binding unbind.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class PrefectureListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PrefectureListFragment fragment;

  @UiThread
  public PrefectureListFragment_ViewBinding(PrefectureListFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // View
    fragment.rvPrefectureList = Utils.findRequiredViewAsType(source, R.id.rv_prefecture_list, "field 'rvPrefectureList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.fragment before nulling the view makes a repeated unbind throw instead of
    // running twice.
    PrefectureListFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // View
    fragment.rvPrefectureList = null;

    super.unbind();
  }
}
