/*
 * Root of the binding chain for chat message holders. It binds the views every message type
 * shares: the thank button and count, the avatar, the group name, the seen count, the send time
 * and the reload button. Each subclass binding calls this constructor first and this unbind last,
 * and the CallSuper annotation on unbind lets lint flag overrides that skip it.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class BaseMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, where it serves as the marker that the bindings were already cleared.
   */
  private BaseMessageViewHolder target;

  @UiThread
  public BaseMessageViewHolder_ViewBinding(BaseMessageViewHolder target, View source) {
    this.target = target;

    // Every common view is looked up through Utils.findOptionalViewAsType with its field name and class, so each message
    // layout used with this binding should define all of these ids.
    target.imbThank = Utils.findOptionalViewAsType(source, R.id.imb_thank, "field 'imbThank'", ImageButton.class);
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imAvatar = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'imAvatar'", ImageView.class);
    target.tvGroupName = Utils.findOptionalViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvCountSent = Utils.findOptionalViewAsType(source, R.id.tv_count_seen, "field 'tvCountSent'", TextView.class);
    target.tvTimeMessage = Utils.findOptionalViewAsType(source, R.id.tv_time_message, "field 'tvTimeMessage'", TextView.class);
    target.reload = Utils.findOptionalViewAsType(source, R.id.imb_reload, "field 'reload'", ImageButton.class);
    target.layoutThanked = Utils.findOptionalViewAsType(source, R.id.layoutThanked, "field 'layoutThanked'", LinearLayout.class);
    target.tvThankCount = Utils.findOptionalViewAsType(source, R.id.tvThankCount, "field 'tvThankCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMessageViewHolder target = this.target;
    // A second call throws here; any subclass unbind that reached this point has already cleared
    // its own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the views be collected even if the holder outlives this
    // binding.
    target.imbThank = null;
    target.vAvatarContainer = null;
    target.imAvatar = null;
    target.tvGroupName = null;
    target.tvCountSent = null;
    target.tvTimeMessage = null;
    target.reload = null;
    target.layoutThanked = null;
    target.tvThankCount = null;
  }
}
