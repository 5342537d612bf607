/*
 * Binds the single crop view of ImageTrimmingFragment's layout to target.cropView and clears it in
 * unbind, which may be called only once per binding.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;

import com.isseiaoki.simplecropview.CropImageView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class ImageTrimmingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ImageTrimmingFragment targetFragment;

  @UiThread
  public ImageTrimmingFragment_ViewBinding(ImageTrimmingFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    // This lookup is required: a layout without R.id.cropImageView, or with a view of another type
    // there, makes the constructor throw.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropView'", CropImageView.class);
  }

  @Override
  public void unbind() {
    ImageTrimmingFragment target = this.targetFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    // Dropping the reference keeps the fragment from holding the crop view after unbind.
    target.cropView = null;

    super.unbind();
  }
}
