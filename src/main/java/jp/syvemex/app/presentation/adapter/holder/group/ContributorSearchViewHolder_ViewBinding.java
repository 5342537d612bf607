/*
 * Binds a contributor search row's views into its holder and loads two strings from the row's
 * resources, then nulls the view fields on unbind. Avatar, name, count and divider must be present
 * or construction throws; the avatar container and both lock views are optional and may stay null
 * when a layout lacks them.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class ContributorSearchViewHolder_ViewBinding implements Unbinder {
  private ContributorSearchViewHolder target;

  @UiThread
  public ContributorSearchViewHolder_ViewBinding(ContributorSearchViewHolder target,
      View source) {
    this.target = target;

    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivAvatarUser = Utils.findRequiredViewAsType(source, R.id.iv_avatar_user, "field 'ivAvatarUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCountMess = Utils.findRequiredViewAsType(source, R.id.tv_count_mess, "field 'tvCountMess'", TextView.class);
    // Bound as a plain View, so any view class with this id is accepted; only its absence is an
    // error.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvAccountLock = Utils.findOptionalViewAsType(source, R.id.tv_account_lock, "field 'tvAccountLock'", TextView.class);
    target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);

    // The two strings are resolved once per holder; unbind leaves them in place, so only the views
    // are released.
    Resources resources = source.getContext().getResources();
    target.textInvalidAccount = resources.getString(R.string.AP3000_C_LBL_3_4_2);
    target.countFormat = resources.getString(R.string.AP3012_LBL_4);
  }

  @Override
  public void unbind() {
    ContributorSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a repeated unbind throw at the check above.
    this.target = null;

    target.vAvatarContainer = null;
    target.ivAvatarUser = null;
    target.tvUserName = null;
    target.tvCountMess = null;
    target.viewDivider = null;
    target.tvAccountLock = null;
    target.ivAccountLock = null;
  }
}
