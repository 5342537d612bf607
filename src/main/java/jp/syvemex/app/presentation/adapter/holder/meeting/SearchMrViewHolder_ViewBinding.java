/*
 * Fills a search result holder's fields with the avatar, name, office, pin, badge and label views
 * found by id in the item view, then nulls them on unbind. Every lookup except the avatar
 * container is required and type-checked, so a missing or mismatched view throws an
 * IllegalStateException from the constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class SearchMrViewHolder_ViewBinding implements Unbinder {
  private SearchMrViewHolder target;

  @UiThread
  public SearchMrViewHolder_ViewBinding(SearchMrViewHolder target, View source) {
    this.target = target;

    // May be null: an item layout without v_avatar_container still binds.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // Cast to the app's circular image view; this holder's ids use an iv_ prefix, unlike
    // img_avatar in other holders of this package.
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imvAvatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    target.imvPin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'imvPin'", AppCompatImageView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", TextView.class);
    target.tvTemporaryRegister = Utils.findRequiredViewAsType(source, R.id.tv_temporary_register, "field 'tvTemporaryRegister'", TextView.class);
    target.tvMediator = Utils.findRequiredViewAsType(source, R.id.tv_mediator, "field 'tvMediator'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMrViewHolder target = this.target;
    // Clearing target first makes any repeated unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.imvAvatar = null;
    target.userName = null;
    target.officeName = null;
    target.imvPin = null;
    target.tvBadge = null;
    target.tvTemporaryRegister = null;
    target.tvMediator = null;
  }
}
