/*
 * Binds the blocked list's RecyclerView and empty-state TextView into BlockedMrListFragment after
 * the base fragment bindings, and clears both on unbind before the base clears its own; no
 * listeners are attached.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class BlockedMrListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BlockedMrListFragment target;

  @UiThread
  public BlockedMrListFragment_ViewBinding(BlockedMrListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvMrBlock = Utils.findRequiredViewAsType(source, R.id.rv_mr_block, "field 'rvMrBlock'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockedMrListFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMrBlock = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
