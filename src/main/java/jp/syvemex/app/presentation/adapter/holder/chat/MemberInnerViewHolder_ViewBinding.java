/*
 * Binds a member row for ButterKnife. The constructor finds six optional child views in the row's
 * view and stores them in the holder, together with two resolved colors and one label string.
 * unbind later drops the view references. The constructor runs once per holder on the UI thread,
 * and unbind may run only once after it.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MemberInnerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MemberInnerViewHolder target;

  @UiThread
  public MemberInnerViewHolder_ViewBinding(MemberInnerViewHolder target, View source) {
    this.target = target;

    // Each optional lookup leaves its field null when the layout lacks that id, so the holder must
    // null-check these views before use.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findOptionalViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.btnDelete = Utils.findOptionalViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageButton.class);
    target.tvChangeState = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'tvChangeState'", TextView.class);

    // The colors and the label are resolved once per holder from the row's own context, so they
    // follow its theme and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorEnable = ContextCompat.getColor(context, android.R.color.white);
    target.colorDisable = ContextCompat.getColor(context, android.R.color.tertiary_text_light);
    target.textInvalidAccount = res.getString(R.string.AP3000_C_LBL_3_4_2);
  }

  @Override
  public void unbind() {
    MemberInnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call throws. Only the view fields are released; the
    // color ints and the string stay set.
    this.target = null;

    target.vAvatarContainer = null;
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvDepartment = null;
    target.btnDelete = null;
    target.tvChangeState = null;
  }
}
