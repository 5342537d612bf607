/*
 * Connects an EditHandlingGroupFragment to the views of its inflated layout, and later disconnects
 * it. The constructor looks up each view under `source` by resource id and writes it straight into
 * a field of the fragment. unbind() sets those same fields back to null and then passes on to the
 * base binding's unbind. Each binding is meant to be constructed once for a view tree and unbound
 * exactly once.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class EditHandlingGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditHandlingGroupFragment fragment;

  @UiThread
  public EditHandlingGroupFragment_ViewBinding(EditHandlingGroupFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // A required lookup throws IllegalStateException when the id is absent from the layout or the
    // view has another class. The quoted description in the message names the field, so a layout
    // mismatch fails at bind time rather than as a later NullPointerException.
    fragment.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    fragment.imvAvatarGroup = Utils.findRequiredViewAsType(source, R.id.imvAvatarGroup, "field 'imvAvatarGroup'", CircleImageView.class);
    fragment.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", EditText.class);
    fragment.edtGroupDesc = Utils.findRequiredViewAsType(source, R.id.edtGroupDesc, "field 'edtGroupDesc'", EditText.class);
    fragment.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tvTotalMember, "field 'tvTotalMember'", TextView.class);
    fragment.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rlAvatar, "field 'rlAvatar'", RelativeLayout.class);
    // The next three lookups are optional and yield null when the id is not in the inflated
    // layout, so the fragment must null-check rlHeader, llAction and tvDescription before using
    // them.
    fragment.rlHeader = Utils.findOptionalViewAsType(source, R.id.rl_header1, "field 'rlHeader'", LinearLayout.class);
    fragment.llAction = Utils.findOptionalViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
    fragment.tvDescription = Utils.findOptionalViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    fragment.tvInside = Utils.findRequiredViewAsType(source, R.id.tvInside, "field 'tvInside'", TextView.class);
    fragment.tvOutSide = Utils.findRequiredViewAsType(source, R.id.tvOutSide, "field 'tvOutSide'", TextView.class);
    fragment.tvMrMember = Utils.findRequiredViewAsType(source, R.id.tvMrMember, "field 'tvMrMember'", TextView.class);
  }

  @Override
  public void unbind() {
    EditHandlingGroupFragment fragment = this.fragment;
    // A null reference means unbind() has already run; a repeat call fails instead of nulling
    // fields that a newer binding may have filled in.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Clearing the view fields lets the old view tree be garbage-collected while the fragment
    // instance itself lives on.
    fragment.rvData = null;
    fragment.imvAvatarGroup = null;
    fragment.edtGroupName = null;
    fragment.edtGroupDesc = null;
    fragment.tvTotalMember = null;
    fragment.rlAvatar = null;
    fragment.rlHeader = null;
    fragment.llAction = null;
    fragment.tvDescription = null;
    fragment.tvInside = null;
    fragment.tvOutSide = null;
    fragment.tvMrMember = null;
    super.unbind();
  }
}
