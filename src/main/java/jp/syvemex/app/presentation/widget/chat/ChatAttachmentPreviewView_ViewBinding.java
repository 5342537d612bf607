/*
 * Binds a chat attachment preview's image preview and attached-files list into the view's fields,
 * and clears them again on unbind.
 */
package jp.syvemex.app.presentation.widget.chat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ChatAttachmentPreviewView_ViewBinding implements Unbinder {
  private ChatAttachmentPreviewView target;

  @UiThread
  public ChatAttachmentPreviewView_ViewBinding(ChatAttachmentPreviewView target, View source) {
    this.target = target;

    // Both lookups are optional: a layout lacking either id leaves that field null instead of
    // throwing, so code using them has to allow null.
    target.previewImageView = Utils.findOptionalViewAsType(source, R.id.preview_image, "field 'previewImageView'", ChatImagePreviewView.class);
    target.attachFiles = Utils.findOptionalViewAsType(source, R.id.rv_attached_files, "field 'attachFiles'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatAttachmentPreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImageView = null;
    target.attachFiles = null;
  }
}
