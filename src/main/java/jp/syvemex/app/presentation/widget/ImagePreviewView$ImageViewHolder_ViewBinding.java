/*
 * Finds a preview row's image, remove button and video play icon in the row view and stores them
 * in the holder's fields; each lookup throws when the id is missing or the view has another type,
 * so the row layout must contain all three.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

/**
 * Binds a row of the attachment preview (a picked file or an attachment); all views are required.
 */
public final class ImagePreviewView$ImageViewHolder_ViewBinding implements Unbinder {
  private ImagePreviewView.ImageViewHolder target;

  @UiThread
  public ImagePreviewView$ImageViewHolder_ViewBinding(ImagePreviewView.ImageViewHolder target, View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", AppCompatImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.imv_play_for_video, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Unbinding only drops this binding's reference to the holder; its view fields stay set, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
