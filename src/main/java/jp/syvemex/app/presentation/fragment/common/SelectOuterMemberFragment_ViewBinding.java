/*
 * Adds the invite-email text view to the search-screen base binding and clears it on unbind before
 * the base binding is released.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseSearchFragment_ViewBinding;

public final class SelectOuterMemberFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
  private SelectOuterMemberFragment target;

  @UiThread
  public SelectOuterMemberFragment_ViewBinding(SelectOuterMemberFragment target, View source) {
    super(target, source);

    this.target = target;

    // Unlike the linked-member binding, this lookup is required: a layout without the id throws
    // here rather than leaving the field null.
    target.tvInviteEmail = Utils.findRequiredViewAsType(source, R.id.tv_invite_email, "field 'tvInviteEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOuterMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteEmail = null;

    super.unbind();
  }
}
