/*
 * Binds a chat member row. The constructor fills seven optional view fields from the row's view
 * and loads four label strings into the holder. unbind releases only the views. The binding keeps
 * the holder in a field so that unbind can run once and refuse a second call.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MemberViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then null.
   */
  private MemberViewHolder target;

  @UiThread
  public MemberViewHolder_ViewBinding(MemberViewHolder target, View source) {
    this.target = target;

    // Optional lookups: a missing id leaves the field null, while an id bound to an incompatible
    // view type throws IllegalStateException naming the field.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.itemAvatar = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'itemAvatar'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDepartmentName = Utils.findOptionalViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
    target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);
    target.tvAccountLock = Utils.findOptionalViewAsType(source, R.id.tv_account_lock, "field 'tvAccountLock'", TextView.class);

    // Strings are read once from the row's context, so a missing string resource fails here with
    // Resources.NotFoundException instead of at display time.
    Resources res = source.getContext().getResources();
    target.textInvalidAccount = res.getString(R.string.AP3000_C_LBL_3_4_2);
    target.textLockedAccount = res.getString(R.string.AP7007_LBL_3);
    target.textAttemptMrIsBlock = res.getString(R.string.AP7007_LBL_7);
    target.textAttemptMrIsRestrictedHospital = res.getString(R.string.AP7007_LBL_8);
  }

  @Override
  public void unbind() {
    MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields makes a second unbind throw. The four strings are
    // not cleared because they hold no view.
    this.target = null;

    target.vAvatarContainer = null;
    target.itemAvatar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDepartmentName = null;
    target.ivAccountLock = null;
    target.tvAccountLock = null;
  }
}
