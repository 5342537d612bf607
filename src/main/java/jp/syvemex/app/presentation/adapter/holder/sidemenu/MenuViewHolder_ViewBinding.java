/*
 * Binds side-menu rows: the title is bound for every holder, then each nested row type the holder
 * is an instance of gets its own views. Because the instanceof checks do not exclude one another,
 * a holder matching two nested types is filled for both. Unbind resets the title and the stored
 * holder, and a second call throws.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public class MenuViewHolder_ViewBinding implements Unbinder {
  private MenuViewHolder holder;

  @UiThread
  public MenuViewHolder_ViewBinding(MenuViewHolder holder, View source) {
    this.holder = holder;

    // Every menu row layout must include tv_title; a missing or mistyped view throws
    // IllegalStateException naming tvTitle.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The row holders nested in MenuViewHolder bind their own views here.
    if (holder instanceof MenuViewHolder.Button) {
      ((MenuViewHolder.Button) holder).imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_icon, "field 'imvIcon'", AppCompatImageView.class);
    }
    if (holder instanceof MenuViewHolder.Notification) {
      ((MenuViewHolder.Notification) holder).tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
    }
    // A Request row takes its cancel count from tv_notification_count, the id a Notification row
    // uses, and its item container may be null.
    if (holder instanceof MenuViewHolder.Request) {
      ((MenuViewHolder.Request) holder).tvRequestCancelCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvRequestCancelCount'", TextView.class);
      ((MenuViewHolder.Request) holder).llnItem = Utils.findOptionalViewAsType(source, R.id.lln_item, "field 'llnItem'", LinearLayout.class);
    }
    if (holder instanceof MenuViewHolder.PassCode) {
      ((MenuViewHolder.PassCode) holder).switchPassCode = Utils.findRequiredViewAsType(source, R.id.switch_passcode, "field 'switchPassCode'", SwitchCompat.class);
    }
    // Icon rows look up switch_passcode and imv_icon optionally, so either field is null when the
    // layout omits that id.
    if (holder instanceof MenuViewHolder.Icon) {
      ((MenuViewHolder.Icon) holder).switchIcon = Utils.findOptionalViewAsType(source, R.id.switch_passcode, "field 'switchIcon'", SwitchCompat.class);
      ((MenuViewHolder.Icon) holder).ivIcon = Utils.findOptionalViewAsType(source, R.id.imv_icon, "field 'ivIcon'", AppCompatImageView.class);
    }
    // Only the avatar must exist in a Profile layout; the remaining five profile views are
    // optional.
    if (holder instanceof MenuViewHolder.Profile) {
      MenuViewHolder.Profile profile = (MenuViewHolder.Profile) holder;
      profile.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
      profile.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
      profile.layoutStatus = Utils.findOptionalViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
      profile.tvStatus = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
      profile.tvStatusExtent = Utils.findOptionalViewAsType(source, R.id.tv_status_extend, "field 'tvStatusExtent'", TextView.class);
      profile.tvSupport = Utils.findOptionalViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // With the reference gone, a repeated unbind throws at the null check rather than running
    // again.
    this.holder = null;

    holder.tvTitle = null;
  }
}
