/*
 * Binds the image, checkbox text and orange frame layout of a camera-roll grid item to the holder,
 * all as required views, and nulls them in unbind.
 */
package jp.syvemex.app.presentation.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CameraRollViewHolder_ViewBinding implements Unbinder {
  private CameraRollViewHolder holder;

  @UiThread
  public CameraRollViewHolder_ViewBinding(CameraRollViewHolder holder, View source) {
    this.holder = holder;

    // The image is read from R.id.imv_image into the field named imvAvatar. A missing id throws
    // during construction, before the later fields are set.
    holder.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvAvatar'", AppCompatImageView.class);
    holder.tvCheckbox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tvCheckbox'", TextView.class);
    holder.frItemOrange = Utils.findRequiredViewAsType(source, R.id.fr_item_orange, "field 'frItemOrange'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CameraRollViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.holder before the fields means a repeated unbind reaches the
    // IllegalStateException above instead of touching the holder again.
    this.holder = null;

    holder.imvAvatar = null;
    holder.tvCheckbox = null;
    holder.frItemOrange = null;
  }
}
