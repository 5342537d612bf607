/*
 * Binds the views of the inner-group editing layout into an EditInnerGroupFragment's fields, and
 * clears them again on unbind(). Every lookup here is required, so after construction all seven
 * fields are non-null or the constructor has thrown. unbind() may run only once per binding, and
 * it hands on to the base binding after clearing this class's fields.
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

public final class EditInnerGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditInnerGroupFragment fragment;

  @UiThread
  public EditInnerGroupFragment_ViewBinding(EditInnerGroupFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // Field names differ from the snake_case ids, for example ivGroupAvatar comes from
    // iv_avt_group, so renaming an id in the layout means changing the matching lookup here.
    fragment.ivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avt_group, "field 'ivGroupAvatar'", CircleImageView.class);
    fragment.rvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rvMember'", RecyclerView.class);
    fragment.tvDeleteGroup = Utils.findRequiredViewAsType(source, R.id.tv_btn_delete_group, "field 'tvDeleteGroup'", TextView.class);
    fragment.edtNameGroup = Utils.findRequiredViewAsType(source, R.id.edt_name_group, "field 'edtNameGroup'", EditText.class);
    fragment.numberMembers = Utils.findRequiredViewAsType(source, R.id.tv_number_member, "field 'numberMembers'", TextView.class);
    fragment.tvSelectMember = Utils.findRequiredViewAsType(source, R.id.tv_select_member, "field 'tvSelectMember'", TextView.class);
    fragment.layoutImage = Utils.findRequiredViewAsType(source, R.id.rl_avt, "field 'layoutImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditInnerGroupFragment fragment = this.fragment;
    // A second unbind() finds the reference already null and throws rather than clearing fields
    // twice.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.ivGroupAvatar = null;
    fragment.rvMember = null;
    fragment.tvDeleteGroup = null;
    fragment.edtNameGroup = null;
    fragment.numberMembers = null;
    fragment.tvSelectMember = null;
    fragment.layoutImage = null;
    super.unbind();
  }
}
