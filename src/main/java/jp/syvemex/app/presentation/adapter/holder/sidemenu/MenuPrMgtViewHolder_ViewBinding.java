/*
 * Binds menu rows whose holder may be one of several nested row types. The title is bound for
 * every holder, then each instanceof check adds the views of that row type. The checks are
 * independent, so a holder class matching several nested types gets every matching group. Unbind
 * clears only the title and the holder reference.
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

public class MenuPrMgtViewHolder_ViewBinding implements Unbinder {
  private MenuPrMgtViewHolder holder;

  @UiThread
  public MenuPrMgtViewHolder_ViewBinding(MenuPrMgtViewHolder holder, View source) {
    this.holder = holder;

    // Required for every row type, so each menu row layout must contain tv_title or construction
    // throws IllegalStateException.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The row holders nested in MenuPrMgtViewHolder bind their own views here.
    if (holder instanceof MenuPrMgtViewHolder.Button) {
      ((MenuPrMgtViewHolder.Button) holder).imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_icon, "field 'imvIcon'", AppCompatImageView.class);
    }
    if (holder instanceof MenuPrMgtViewHolder.Notification) {
      ((MenuPrMgtViewHolder.Notification) holder).tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
    }
    // The cancel count is read from the same tv_notification_count id that the Notification check
    // uses, while the item container may be absent.
    if (holder instanceof MenuPrMgtViewHolder.Request) {
      ((MenuPrMgtViewHolder.Request) holder).tvRequestCancelCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvRequestCancelCount'", TextView.class);
      ((MenuPrMgtViewHolder.Request) holder).llnItem = Utils.findOptionalViewAsType(source, R.id.lln_item, "field 'llnItem'", LinearLayout.class);
    }
    if (holder instanceof MenuPrMgtViewHolder.PassCode) {
      ((MenuPrMgtViewHolder.PassCode) holder).switchPassCode = Utils.findRequiredViewAsType(source, R.id.switch_passcode, "field 'switchPassCode'", SwitchCompat.class);
    }
    // Both Icon lookups are optional and reuse the switch_passcode and imv_icon ids of the
    // PassCode and Button checks. An Icon row may therefore have a switch, an icon, both or
    // neither.
    if (holder instanceof MenuPrMgtViewHolder.Icon) {
      ((MenuPrMgtViewHolder.Icon) holder).switchIcon = Utils.findOptionalViewAsType(source, R.id.switch_passcode, "field 'switchIcon'", SwitchCompat.class);
      ((MenuPrMgtViewHolder.Icon) holder).ivIcon = Utils.findOptionalViewAsType(source, R.id.imv_icon, "field 'ivIcon'", AppCompatImageView.class);
    }
    // The avatar is required for a Profile row; the container, status, extended status and support
    // views may each be null.
    if (holder instanceof MenuPrMgtViewHolder.Profile) {
      MenuPrMgtViewHolder.Profile profile = (MenuPrMgtViewHolder.Profile) holder;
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
    MenuPrMgtViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the title makes any later unbind fail the check above.
    this.holder = null;

    holder.tvTitle = null;
  }
}
