/*
 * Binds a list and an empty-text view into a BaseSelectFragment. The class is left non-final and
 * public, so bindings for subclasses can extend it and chain to its unbind.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public class BaseSelectFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseSelectFragment target;

  @UiThread
  public BaseSelectFragment_ViewBinding(BaseSelectFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are optional, so either field may be null if a layout omits the id.
    target.rvContent = Utils.findOptionalViewAsType(source, R.id.list_select, "field 'rvContent'", RecyclerView.class);
    target.tvEmpty = Utils.findOptionalViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvEmpty = null;

    // Clearing this class's fields before the superclass keeps teardown in reverse order of
    // binding.
    super.unbind();
  }
}
