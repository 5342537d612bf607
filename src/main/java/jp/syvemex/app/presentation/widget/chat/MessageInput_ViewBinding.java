/*
 * Binds a chat message composer: the text field, the send, camera, timer, function and template
 * buttons, the typing list, the attachment preview, and a reply bar made of avatar, name, text,
 * preview, play and close views. Clicks fan in to a few handlers. Two send controls call
 * clickSendButton and two template controls call onClickTemplate. Every reply-bar view except the
 * close icon calls onClickRepliedMessage, and the close icon calls closeReply. Each clickable view
 * is also held privately so unbind can detach its listener after nulling the composer's fields.
 */
package jp.syvemex.app.presentation.widget.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class MessageInput_ViewBinding implements Unbinder {
  private MessageInput target;

  /**
   * Each private View below mirrors one clickable view and is needed because the composer's own
   * fields are nulled before the listeners are removed in unbind.
   */
  private View viewMessageSendButton;

  private View viewBtnSend;

  private View viewBtnCamera;

  private View viewBtnTimer;

  private View viewBtnShowFunction;

  private View viewBtnTemplate;

  private View viewLayoutTemplateNew;

  private View viewLayoutReply;

  private View viewIvPlay;

  private View viewTvName;

  private View viewTvMessage;

  private View viewIvPreview;

  private View viewIvClose;

  private View viewIvAvatar;

  private View viewVDivider;

  private View viewVAvatarContainer;

  @UiThread
  public MessageInput_ViewBinding(final MessageInput target, View source) {
    this.target = target;

    View view;
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.messageInput, "field 'messageInput'", MessageEditText.class);
    // The send label and the send image button both end in clickSendButton, so either control
    // sends. The handler gets no view argument and cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.messageSendButton, "field 'messageSendButton' and method 'clickSendButton'");
    target.messageSendButton = Utils.castView(view, R.id.messageSendButton, "field 'messageSendButton'", TextView.class);
    viewMessageSendButton = view;
    // Debouncing drops a tap that follows another before the main thread has processed it, which
    // keeps a double tap from calling clickSendButton twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSendButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'clickSendButton'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", ImageButton.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSendButton();
      }
    });
    target.tvTextDisable = Utils.findRequiredViewAsType(source, R.id.tv_text_disable, "field 'tvTextDisable'", TextView.class);
    target.lnContentInput = Utils.findRequiredView(source, R.id.ln_content_input, "field 'lnContentInput'");
    target.viewDisabledInput = Utils.findRequiredViewAsType(source, R.id.view_disabled_input, "field 'viewDisabledInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCamera, "method 'openCamera'");
    target.btnCamera = Utils.castView(view, R.id.btnCamera, "field 'btnCamera'", ImageButton.class);
    viewBtnCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCamera();
      }
    });
    // castView and findRequiredViewAsType throw if the view under the id has another class, so the
    // layout has to place a TypingRecyclerView here.
    target.recyclerViewTyping = Utils.findRequiredViewAsType(source, R.id.recycler_input_user, "field 'recyclerViewTyping'", TypingRecyclerView.class);
    // filePreviewView, layoutFunction and tvDeleted are the only optional bindings in this
    // composer. Each is null when the layout lacks its id, so code using them has to handle null.
    target.filePreviewView = Utils.findOptionalViewAsType(source, R.id.file_preview, "field 'filePreviewView'", ChatAttachmentPreviewView.class);
    view = Utils.findRequiredView(source, R.id.btnTimer, "method 'clickTimerButton'");
    target.btnTimer = Utils.castView(view, R.id.btnTimer, "field 'btnTimer'", ImageView.class);
    viewBtnTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTimerButton();
      }
    });
    // btnShowFunction below stays required and wired even when layoutFunction is null, so
    // onShowFunctionClick can run with no expandable layout bound.
    target.layoutFunction = Utils.findOptionalViewAsType(source, R.id.layoutFunction, "field 'layoutFunction'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.btnShowFunction, "method 'onShowFunctionClick'");
    target.btnShowFunction = Utils.castView(view, R.id.btnShowFunction, "field 'btnShowFunction'", ImageView.class);
    viewBtnShowFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowFunctionClick();
      }
    });
    // btnTemplate and layoutTemplateNew share onClickTemplate. layoutTemplateNew is stored as a
    // plain View, so any view class under that id is accepted.
    view = Utils.findRequiredView(source, R.id.btnTemplate, "method 'onClickTemplate'");
    target.btnTemplate = Utils.castView(view, R.id.btnTemplate, "field 'btnTemplate'", ImageButton.class);
    viewBtnTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTemplateNew, "method 'onClickTemplate'");
    target.layoutTemplateNew = view;
    viewLayoutTemplateNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    // From here on, each reply-bar view gets its own listener: the container, play icon, name,
    // text, preview, avatar, divider and avatar container. All of them call onClickRepliedMessage,
    // so a tap on any of them triggers the same action.
    view = Utils.findRequiredView(source, R.id.layout_reply, "method 'onClickRepliedMessage'");
    target.layoutReply = Utils.castView(view, R.id.layout_reply, "field 'layoutReply'", RelativeLayout.class);
    viewLayoutReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepliedMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onClickRepliedMessage'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepliedMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClickRepliedMessage'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepliedMessage();
      }
    });
    // tvMessage is typed AppCompatTextView here, and castView throws if the layout puts a
    // different class under tv_message.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClickRepliedMessage'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepliedMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview, "method 'onClickRepliedMessage'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    viewIvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepliedMessage();
      }
    });
    // iv_close is the only reply-bar view with a different handler: it calls closeReply instead of
    // onClickRepliedMessage.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeReply'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeReply();
      }
    });
    // The avatar field is named itemAvatar although its id is iv_avatar, and its listener holder
    // is viewIvAvatar.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onClickRepliedMessage'");
    target.itemAvatar = Utils.castView(view, R.id.iv_avatar, "field 'itemAvatar'", CircleImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepliedMessage();
      }
    });
    target.tvDeleted = Utils.findOptionalViewAsType(source, R.id.tv_deleted, "field 'tvDeleted'", TextViewMessage.class);
    // vDivider is kept as a plain View and, like the avatar container below, forwards taps to
    // onClickRepliedMessage.
    view = Utils.findRequiredView(source, R.id.v_divider, "method 'onClickRepliedMessage'");
    target.vDivider = view;
    viewVDivider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepliedMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_avatar_container, "method 'onClickRepliedMessage'");
    target.vAvatarContainer = Utils.castView(view, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    viewVAvatarContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepliedMessage();
      }
    });
  }

  /**
   * Unbind nulls the fields in the order they were bound and then clears all sixteen listener
   * holders. The optional fields are nulled as well, which has no effect when they were never
   * found.
   */
  @Override
  public void unbind() {
    MessageInput target = this.target;
    // A second unbind throws here because target was already cleared. Without this check every
    // listener holder would be null, and the first setOnClickListener call would throw
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageInput = null;
    target.messageSendButton = null;
    target.btnSend = null;
    target.tvTextDisable = null;
    target.lnContentInput = null;
    target.viewDisabledInput = null;
    target.btnCamera = null;
    target.recyclerViewTyping = null;
    target.filePreviewView = null;
    target.btnTimer = null;
    target.layoutFunction = null;
    target.btnShowFunction = null;
    target.btnTemplate = null;
    target.layoutTemplateNew = null;
    target.layoutReply = null;
    target.ivPlay = null;
    target.tvName = null;
    target.tvMessage = null;
    target.ivPreview = null;
    target.ivClose = null;
    target.itemAvatar = null;
    target.tvDeleted = null;
    target.vDivider = null;
    target.vAvatarContainer = null;

    // Each listener is set to null before its holder is cleared, which releases the anonymous
    // listener and the composer reference it captured.
    viewMessageSendButton.setOnClickListener(null);
    viewMessageSendButton = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnCamera.setOnClickListener(null);
    viewBtnCamera = null;
    viewBtnTimer.setOnClickListener(null);
    viewBtnTimer = null;
    viewBtnShowFunction.setOnClickListener(null);
    viewBtnShowFunction = null;
    viewBtnTemplate.setOnClickListener(null);
    viewBtnTemplate = null;
    viewLayoutTemplateNew.setOnClickListener(null);
    viewLayoutTemplateNew = null;
    viewLayoutReply.setOnClickListener(null);
    viewLayoutReply = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewIvPreview.setOnClickListener(null);
    viewIvPreview = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewVDivider.setOnClickListener(null);
    viewVDivider = null;
    viewVAvatarContainer.setOnClickListener(null);
    viewVAvatarContainer = null;
  }
}
