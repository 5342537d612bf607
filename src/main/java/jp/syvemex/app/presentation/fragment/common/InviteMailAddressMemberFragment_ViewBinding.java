/*
 * Binds the search view, empty-state text and member list of InviteMailAddressMemberFragment from
 * the inflated layout and releases them in unbind. All three lookups are required, so a missing or
 * wrongly typed view aborts the constructor with an IllegalStateException.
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

public final class InviteMailAddressMemberFragment_ViewBinding extends
    BaseFragment_ViewBinding {
  private InviteMailAddressMemberFragment targetFragment;

  @UiThread
  public InviteMailAddressMemberFragment_ViewBinding(InviteMailAddressMemberFragment target,
      View source) {
    super(target, source);

    this.targetFragment = target;

    // These ids are camel-case (searchView, tvEmpty, rvMember), so the layout must declare them in
    // exactly that form.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", CustomSearchView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteMailAddressMemberFragment target = this.targetFragment;
    // A binding may be unbound only once; this check turns a second call into an exception rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    target.searchView = null;
    target.tvEmpty = null;
    target.rvMember = null;

    super.unbind();
  }
}
