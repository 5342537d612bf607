/*
 * Looks up the members RecyclerView of the seen tab and stores it on the fragment; unbind,
 * callable once, sets it back to null.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * It provides binding an element to a property.
 *
 */
public final class ChatSeenTabFragment_ViewBinding implements Unbinder {
  private ChatSeenTabFragment target;

  @UiThread
  public ChatSeenTabFragment_ViewBinding(ChatSeenTabFragment target, View source) {
    this.target = target;

    // Optional lookup, so rvMembers is null instead of an exception when the layout has no
    // rvMembers view.
    target.rvMembers = Utils.findOptionalViewAsType(source, R.id.rvMembers, "field 'rvMembers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatSeenTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMembers = null;
  }
}
