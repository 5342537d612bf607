/*
 * Adds one optional invite-email text view to the search-screen base binding and clears it again
 * on unbind before the base binding is released.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseSearchFragment_ViewBinding;

public final class SelectLinkedMrMemberFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
  private SelectLinkedMrMemberFragment target;

  @UiThread
  public SelectLinkedMrMemberFragment_ViewBinding(SelectLinkedMrMemberFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: if the layout has no such id the field is set to null instead of throwing,
    // so the fragment must check it before use.
    target.tvInviteEmail = Utils.findOptionalViewAsType(source, R.id.tv_invite_email, "field 'tvInviteEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectLinkedMrMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteEmail = null;

    super.unbind();
  }
}
