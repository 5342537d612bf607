/*
 * Binds a room entry in message search results. The constructor fills six optional typed view
 * fields and an untyped top line view, and reads the string string99 from resources. unbind clears
 * every view field, but the string stays set. It must be called at most once.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SearchMessageRoomChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private SearchMessageRoomChildViewHolder target;

  @UiThread
  public SearchMessageRoomChildViewHolder_ViewBinding(SearchMessageRoomChildViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups, each leaving null for a missing id and throwing for a wrong view type.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imgRoom = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'imgRoom'", ImageView.class);
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvRoomName = Utils.findOptionalViewAsType(source, R.id.tv_name_room, "field 'tvRoomName'", TextView.class);
    target.tvMessageNumber = Utils.findOptionalViewAsType(source, R.id.tv_number_message, "field 'tvMessageNumber'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A plain findViewById with no type check, which returns null when the layout has no line_top
    // view.
    target.lnTop = source.findViewById(R.id.line_top);
    // Resolved once per holder from the row's context, and kept after unbind because it holds no
    // view.
    target.string99 = source.getContext().getResources().getString(R.string.AP3001_99);
  }

  @Override
  public void unbind() {
    SearchMessageRoomChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first ensures a repeated unbind throws instead of clearing fields twice.
    this.target = null;

    target.vAvatarContainer = null;
    target.imgRoom = null;
    target.tvMessage = null;
    target.tvRoomName = null;
    target.tvMessageNumber = null;
    target.tvTime = null;
    target.lnTop = null;
  }
}
