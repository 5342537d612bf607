/*
 * Butter Knife view binding for MemberTyingViewHolder, which looks up the avatar container view
 * inside the given item view.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.typing;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MemberTyingViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MemberTyingViewHolder_ViewBinding(final MemberTyingViewHolder target, View source) {
    // An optional lookup, so this yields null instead of throwing when the inflated layout has no
    // v_avatar_container.
    RelativeLayout layout = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
