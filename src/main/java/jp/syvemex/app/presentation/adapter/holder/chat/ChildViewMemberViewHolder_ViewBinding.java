/*
 * Looks up an optional avatar container by id inside a member row's view, typed as a
 * RelativeLayout, through ButterKnife's Utils helper on the UI thread.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ChildViewMemberViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ChildViewMemberViewHolder_ViewBinding(ChildViewMemberViewHolder target, View source) {
    // Returns null when the layout has no such id, while a view of another type makes the lookup
    // throw.
    RelativeLayout vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
