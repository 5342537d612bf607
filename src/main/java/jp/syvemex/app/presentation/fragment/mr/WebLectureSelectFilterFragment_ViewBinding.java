/*
 * Binds the fragment's single filter list as a RecyclerView, if the layout has it, and clears it
 * again on unbind.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class WebLectureSelectFilterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebLectureSelectFilterFragment target;

  @UiThread
  public WebLectureSelectFilterFragment_ViewBinding(WebLectureSelectFilterFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: rvFilterList is null when the layout has no rv_filter_list, and binding
    // throws only if that id names a view that is not a RecyclerView.
    target.rvFilterList = Utils.findOptionalViewAsType(source, R.id.rv_filter_list, "field 'rvFilterList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WebLectureSelectFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilterList = null;

    // The parent unbind runs after this field is cleared.
    super.unbind();
  }
}
