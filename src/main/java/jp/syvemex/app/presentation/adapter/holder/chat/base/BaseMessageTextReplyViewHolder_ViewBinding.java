/*
 * Binds a reply message holder: the message text, the quoted reply block with its name, text,
 * preview, play icon and avatar, and a few optional labels. Eight views in the reply block are
 * required, and each gets a click listener that calls onClickRepliedMessage on the holder, so a
 * tap anywhere on the quoted block reaches one handler. Each of those views is also kept in a
 * field of this binding. Unbind clears the holder's fields, uses the kept views to remove their
 * listeners, and then releases the common message binding.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.chat.TextViewMessage;

public class BaseMessageTextReplyViewHolder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  private BaseMessageTextReplyViewHolder target;

  /**
   * nameView through dividerView hold the eight clickable views so that unbind can detach their
   * listeners. They are non-null after a successful constructor, because required lookups throw
   * rather than return null.
   */
  private View nameView;

  private View messageReplyView;

  private View previewView;

  private View playView;

  private View avatarReplyView;

  private View avatarContainerReplyView;

  private View layoutReplyView;

  private View dividerView;

  @UiThread
  public BaseMessageTextReplyViewHolder_ViewBinding(final BaseMessageTextReplyViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // This lookup is optional, unlike the reply views below, so a layout without tv_message still
    // binds.
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, quoting the method name
    // in the message, so any layout used here must contain every clickable reply view. castView
    // then checks the view's class against the field type.
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClickRepliedMessage'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextViewMessage.class);
    nameView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on the quoted
    // block does not fire the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepliedMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_reply, "method 'onClickRepliedMessage'");
    target.tvMessageReply = Utils.castView(view, R.id.tv_message_reply, "field 'tvMessageReply'", TextViewMessage.class);
    messageReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepliedMessage();
      }
    });
    target.tvDeleted = Utils.findOptionalViewAsType(source, R.id.tv_deleted, "field 'tvDeleted'", TextViewMessage.class);
    // Bound here because this class extends the common binding directly rather than the attachment
    // binding; findViewById leaves the field null when the id is absent.
    target.layoutContent = source.findViewById(R.id.layoutContent);
    view = Utils.findRequiredView(source, R.id.iv_preview, "method 'onClickRepliedMessage'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepliedMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onClickRepliedMessage'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepliedMessage();
      }
    });
    // The plain avatar is optional and gets no listener, while the reply avatar and its container
    // below are both required and clickable.
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'ivAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.img_avatar_reply, "method 'onClickRepliedMessage'");
    target.ivAvatarReply = Utils.castView(view, R.id.img_avatar_reply, "field 'ivAvatarReply'", CircleImageView.class);
    avatarReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepliedMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_avatar_container_reply, "method 'onClickRepliedMessage'");
    target.vAvatarContainerReply = Utils.castView(view, R.id.v_avatar_container_reply, "field 'vAvatarContainerReply'", RelativeLayout.class);
    avatarContainerReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepliedMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reply, "method 'onClickRepliedMessage'");
    target.layoutStart = Utils.castView(view, R.id.layout_reply, "field 'layoutStart'", LinearLayout.class);
    layoutReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepliedMessage();
      }
    });
    target.layoutReply = Utils.findOptionalViewAsType(source, R.id.layout_start, "field 'layoutReply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_divider, "method 'onClickRepliedMessage'");
    // Stored without castView, so no class check applies to the divider.
    target.vDivider = view;
    dividerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRepliedMessage();
      }
    });
    // The limit label is bound through Utils.findOptionalViewAsType with no listener.
    target.tvLimit = Utils.findOptionalViewAsType(source, R.id.tvLimitViewer, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMessageTextReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvName = null;
    target.tvMessageReply = null;
    target.tvDeleted = null;
    target.layoutContent = null;
    target.ivPreview = null;
    target.ivPlay = null;
    target.ivAvatar = null;
    target.ivAvatarReply = null;
    target.vAvatarContainerReply = null;
    target.layoutStart = null;
    target.layoutReply = null;
    target.vDivider = null;
    target.tvLimit = null;

    // Passing null removes each listener, so the view no longer holds the holder through the
    // anonymous class that captured it.
    nameView.setOnClickListener(null);
    nameView = null;
    messageReplyView.setOnClickListener(null);
    messageReplyView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    playView.setOnClickListener(null);
    playView = null;
    avatarReplyView.setOnClickListener(null);
    avatarReplyView = null;
    avatarContainerReplyView.setOnClickListener(null);
    avatarContainerReplyView = null;
    layoutReplyView.setOnClickListener(null);
    layoutReplyView = null;
    dividerView.setOnClickListener(null);
    dividerView = null;

    // The common fields are cleared last, which mirrors the constructor that bound them first.
    super.unbind();
  }
}
