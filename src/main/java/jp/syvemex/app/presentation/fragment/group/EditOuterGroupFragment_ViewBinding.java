/*
 * Binds the views of the outer-group editing layout into an EditOuterGroupFragment, and releases
 * them on unbind(). All eight lookups are required, so a layout that lacks any of these ids or
 * uses another view class makes construction throw IllegalStateException. unbind() nulls the same
 * fields in the same set and then runs the base binding's unbind; calling it twice throws.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class EditOuterGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditOuterGroupFragment fragment;

  @UiThread
  public EditOuterGroupFragment_ViewBinding(EditOuterGroupFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.rvMember = Utils.findRequiredViewAsType(source, R.id.rcv_expend, "field 'rvMember'", RecyclerView.class);
    fragment.imvAvatarGroup = Utils.findRequiredViewAsType(source, R.id.iv_avt_group, "field 'imvAvatarGroup'", CircleImageView.class);
    fragment.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_name_group, "field 'edtGroupName'", EditText.class);
    fragment.tvDeleteGroup = Utils.findRequiredViewAsType(source, R.id.tv_btn_delete_group, "field 'tvDeleteGroup'", TextView.class);
    fragment.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    fragment.layoutAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avt, "field 'layoutAvatar'", RelativeLayout.class);
    // The two member-selection buttons are looked up under the ids ap3010_btn_1 and ap3010_btn_2,
    // in that order, for inner and then outer members; swapping the ids in the layout would swap
    // which button each field holds.
    fragment.tvSelectInnerMember = Utils.findRequiredViewAsType(source, R.id.ap3010_btn_1, "field 'tvSelectInnerMember'", TextView.class);
    fragment.tvSelectOuterMember = Utils.findRequiredViewAsType(source, R.id.ap3010_btn_2, "field 'tvSelectOuterMember'", TextView.class);
  }

  @Override
  public void unbind() {
    EditOuterGroupFragment fragment = this.fragment;
    // The null reference left by an earlier unbind() marks this binding as spent.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.rvMember = null;
    fragment.imvAvatarGroup = null;
    fragment.edtGroupName = null;
    fragment.tvDeleteGroup = null;
    fragment.tvTotalMember = null;
    fragment.layoutAvatar = null;
    fragment.tvSelectInnerMember = null;
    fragment.tvSelectOuterMember = null;
    super.unbind();
  }
}
