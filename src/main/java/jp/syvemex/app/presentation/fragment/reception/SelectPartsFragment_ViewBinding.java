/*
 * Binds the single required parts list of the parts selection fragment and clears it on unbind. A
 * missing or mistyped view fails at construction, and a second unbind throws because target is
 * already null.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectPartsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectPartsFragment target;

  @UiThread
  public SelectPartsFragment_ViewBinding(SelectPartsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcvListParts = Utils.findRequiredViewAsType(source, R.id.rcv_list_parts, "field 'rcvListParts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPartsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before super.unbind so the base class cleanup comes last.
    target.rcvListParts = null;

    super.unbind();
  }
}
