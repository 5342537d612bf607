/*
 * Binds the member RecyclerView of JoinMemberListFragment to target.rvMember and clears it in
 * unbind. The superclass constructor runs first and its unbind runs last.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class JoinMemberListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private JoinMemberListFragment targetFragment;

  @UiThread
  public JoinMemberListFragment_ViewBinding(JoinMemberListFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    // Required lookup: the constructor throws if R.id.rv_member is absent or is not a
    // RecyclerView.
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JoinMemberListFragment target = this.targetFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    target.rvMember = null;

    super.unbind();
  }
}
