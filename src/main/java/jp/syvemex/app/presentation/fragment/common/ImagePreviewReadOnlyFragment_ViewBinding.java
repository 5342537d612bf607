/*
 * Binds the toolbar and the image and avatar views of ImagePreviewReadOnlyFragment, then nulls
 * them in unbind. Only the toolbar must exist. The other three may be absent from the layout, so
 * the fragment has to cope with null in those fields.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import com.github.chrisbanes.photoview.PhotoView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CommonToolbar;

public final class ImagePreviewReadOnlyFragment_ViewBinding extends
    BaseFragment_ViewBinding {
  private ImagePreviewReadOnlyFragment targetFragment;

  @UiThread
  public ImagePreviewReadOnlyFragment_ViewBinding(ImagePreviewReadOnlyFragment target,
      View source) {
    super(target, source);

    this.targetFragment = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    // findOptionalViewAsType returns null when R.id.imv_image is absent instead of throwing, but
    // it still fails if a view with that id is not a PhotoView.
    target.imvImage = Utils.findOptionalViewAsType(source, R.id.imv_image, "field 'imvImage'", PhotoView.class);
    target.vAvatar = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatar'", RelativeLayout.class);
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewReadOnlyFragment target = this.targetFragment;
    // A second unbind throws here because targetFragment is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    target.toolbar = null;
    target.imvImage = null;
    target.vAvatar = null;
    target.ivAvatar = null;

    super.unbind();
  }
}
