/*
 * Binds a user entry in message search results. It fills four optional views and one required
 * divider, and loads an invalid-account label and a count format string. unbind clears the view
 * fields once and throws on a second call.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SearchMessageUserChildViewHolder_ViewBinding implements Unbinder {
  private SearchMessageUserChildViewHolder target;

  @UiThread
  public SearchMessageUserChildViewHolder_ViewBinding(SearchMessageUserChildViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups: any of these four fields may be null if the layout lacks its id.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imgUser = Utils.findOptionalViewAsType(source, R.id.iv_avatar_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMessageNumber = Utils.findOptionalViewAsType(source, R.id.tv_count_mess, "field 'tvMessageNumber'", TextView.class);
    // Required and untyped, so binding throws IllegalStateException naming viewDivider when the
    // layout has no view_divider.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");

    // Both strings come from the row's context, once per holder.
    Resources res = source.getContext().getResources();
    target.textInvalidAccount = res.getString(R.string.AP3000_C_LBL_3_4_2);
    target.countFormat = res.getString(R.string.AP3012_LBL_4);
  }

  @Override
  public void unbind() {
    SearchMessageUserChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Ensures unbind is effective only once, and the two strings are left in place.
    this.target = null;

    target.vAvatarContainer = null;
    target.imgUser = null;
    target.tvUserName = null;
    target.tvMessageNumber = null;
    target.viewDivider = null;
  }
}
