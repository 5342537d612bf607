/*
 * Binds the single required stamp ImageView into its holder and releases it on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class StampImageViewHolder_ViewBinding implements Unbinder {
  private StampImageViewHolder target;

  @UiThread
  public StampImageViewHolder_ViewBinding(StampImageViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming imgStamp if the layout lacks img_stamp, so a bound
    // holder always has this view.
    target.imgStamp = Utils.findRequiredViewAsType(source, R.id.img_stamp, "field 'imgStamp'", ImageView.class);
  }

  @Override
  public void unbind() {
    StampImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind throws.
    this.target = null;

    target.imgStamp = null;
  }
}
