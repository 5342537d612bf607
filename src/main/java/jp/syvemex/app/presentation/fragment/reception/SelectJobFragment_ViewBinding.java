/*
 * Binds the single required job list of the job selection fragment and clears it on unbind. A
 * missing or mistyped view fails at construction; a second unbind throws because target is already
 * null.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectJobFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectJobFragment target;

  @UiThread
  public SelectJobFragment_ViewBinding(SelectJobFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcvListJob = Utils.findRequiredViewAsType(source, R.id.rcv_list_job, "field 'rcvListJob'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's field is cleared before super.unbind so the base class runs its own cleanup
    // last.
    target.rcvListJob = null;

    super.unbind();
  }
}
