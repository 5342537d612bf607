package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import f.d;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds a PeopleSeenContentViewHolder; it mixes lookups through d.c, d.d and d.e on the same root.
 */
public final class PeopleSeenContentViewHolder_ViewBinding implements Unbinder {
  private PeopleSeenContentViewHolder target;

  @UiThread
  public PeopleSeenContentViewHolder_ViewBinding(PeopleSeenContentViewHolder target, View source) {
    this.target = target;

    target.tvName = d.e(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvDepartment comes from tv_department_name, not tv_department as in other holders.
    target.tvDepartment = d.e(source, R.id.tv_department_name, "field 'tvDepartment'", TextView.class);
    target.vAvatarContainer = d.c(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivAvatar = d.e(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // viewDivider is looked up without a class argument, so it is bound as the type of the field.
    target.viewDivider = d.d(source, R.id.view_divider, "field 'viewDivider'");
    target.tvAccountLock = d.e(source, R.id.tv_account_lock, "field 'tvAccountLock'", TextView.class);
    target.ivAccountLock = d.c(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);


    // textInvalidAccount is a String, read from resources once when bound and left in place by
    // unbind.
    Context context = source.getContext();
    target.textInvalidAccount = context.getResources().getString(R.string.AP3000_C_LBL_3_4_2);

  }

  @Override
  public void unbind() {
    PeopleSeenContentViewHolder target = this.target;
    // A second unbind throws, so release each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDepartment = null;
    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.viewDivider = null;
    target.tvAccountLock = null;
    target.ivAccountLock = null;
  }
}
