/*
 * Binds the message info list and its empty-state text into a GroupMessageInfoFragment, and clears
 * them on unbind(). Both lookups are optional, so the fragment must allow for either field being
 * null when its id is absent from the layout. unbind() nulls the two fields, then runs the base
 * binding's unbind, and throws on a repeat call.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class GroupMessageInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GroupMessageInfoFragment fragment;

  @UiThread
  public GroupMessageInfoFragment_ViewBinding(GroupMessageInfoFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // A missing rv_group_message_info gives null here, but a view of another class under that id
    // throws.
    fragment.rvGroupMessageInfo = Utils.findOptionalViewAsType(source, R.id.rv_group_message_info, "field 'rvGroupMessageInfo'", RecyclerView.class);
    fragment.txtNotHaveNotification = Utils.findOptionalViewAsType(source, R.id.txt_no_notification, "field 'txtNotHaveNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMessageInfoFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference lets the check above catch a second unbind().
    this.fragment = null;

    fragment.rvGroupMessageInfo = null;
    fragment.txtNotHaveNotification = null;
    super.unbind();
  }
}
