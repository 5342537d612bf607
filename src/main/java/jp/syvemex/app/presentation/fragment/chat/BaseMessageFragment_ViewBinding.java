/*
 * Binds the chat screen's views from the root view onto the message fragment and wires the
 * connection status bar to the fragment's confirmTypeMeeting action. The class is left open so
 * subclass bindings can call this constructor and extend unbind. unbind clears every field,
 * detaches the status bar listener and only then lets the parent release its views; it may run
 * once per instance.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.MessageListRecyclerView;
import jp.syvemex.app.presentation.widget.SettingView;
import jp.syvemex.app.presentation.widget.chat.IncomingMessageView;
import jp.syvemex.app.presentation.widget.chat.MessageInput;
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberViewChat;

/**
 * It provides binding an element to a property.
 *
 */
public class BaseMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseMessageFragment target;

  /**
   * Keeps the status bar view apart from the fragment field so unbind can still reach it to remove
   * the click listener after the field is nulled.
   */
  private View viewShowInternetStatus;

  @UiThread
  public BaseMessageFragment_ViewBinding(final BaseMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.tvDisconnect = Utils.findRequiredViewAsType(source, R.id.tv_disconnect, "field 'tvDisconnect'", TextView.class);
    target.tvDateHeader = Utils.findRequiredViewAsType(source, R.id.tv_date_header, "field 'tvDateHeader'", TextView.class);
    target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'rcvMessage'", MessageListRecyclerView.class);
    // Optional lookup: if the layout has no layout_input view, messageInput is set to null instead
    // of throwing, so fragment code must allow for a missing input bar.
    target.messageInput = Utils.findOptionalViewAsType(source, R.id.layout_input, "field 'messageInput'", MessageInput.class);
    target.settingView = Utils.findRequiredViewAsType(source, R.id.setting_view, "field 'settingView'", SettingView.class);
    target.viewMemberHeader = Utils.findRequiredViewAsType(source, R.id.memberHeader, "field 'viewMemberHeader'", ListMemberViewChat.class);
    target.incomingMessageView = Utils.findRequiredViewAsType(source, R.id.incomingMessageView, "field 'incomingMessageView'", IncomingMessageView.class);
    // The same view serves as both the layoutStatusConnect field and the click source; it is cast
    // to LinearLayout next, which throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.layout_show_internet_status, "field 'layoutStatusConnect' and method 'confirmTypeMeeting'");
    target.layoutStatusConnect = Utils.castView(view, R.id.layout_show_internet_status, "field 'layoutStatusConnect'", LinearLayout.class);
    viewShowInternetStatus = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // dispatched, so a double tap does not trigger confirmTypeMeeting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmTypeMeeting();
      }
    });
    target.imvProfileStatus = Utils.findRequiredViewAsType(source, R.id.imv_internet_profile_status, "field 'imvProfileStatus'", ImageView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_internet_status, "field 'tvStatusTitle'", TextView.class);
    target.imvNext = Utils.findRequiredViewAsType(source, R.id.imv_internet_status_next, "field 'imvNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvDisconnect = null;
    target.tvDateHeader = null;
    target.rcvMessage = null;
    target.messageInput = null;
    target.settingView = null;
    target.viewMemberHeader = null;
    target.incomingMessageView = null;
    target.layoutStatusConnect = null;
    target.imvProfileStatus = null;
    target.tvStatusTitle = null;
    target.imvNext = null;

    viewShowInternetStatus.setOnClickListener(null);
    viewShowInternetStatus = null;

    super.unbind();
  }
}
