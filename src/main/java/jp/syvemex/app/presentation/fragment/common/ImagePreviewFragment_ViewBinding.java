/*
 * Looks up the six views of ImagePreviewFragment's inflated layout from the source view, stores
 * them in the fragment's fields, and clears those fields again in unbind. Every lookup is
 * required, so the constructor throws if an id is absent or its view has another type. unbind may
 * run once per binding and calls BaseFragment_ViewBinding.unbind last.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CommonToolbar;
import jp.syvemex.app.presentation.widget.HackyProblematicViewPager;

public final class ImagePreviewFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private ImagePreviewFragment targetFragment;

  @UiThread
  public ImagePreviewFragment_ViewBinding(ImagePreviewFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    // findRequiredViewAsType throws IllegalStateException if R.id.view_page is not in source or is
    // not a HackyProblematicViewPager; the quoted field name goes into that message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", HackyProblematicViewPager.class);
    target.imbBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imbBack'", AppCompatImageView.class);
    target.imbNext = Utils.findRequiredViewAsType(source, R.id.imv_next, "field 'imbNext'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.layoutDownload = Utils.findRequiredViewAsType(source, R.id.layout_download, "field 'layoutDownload'", FrameLayout.class);
    target.imvDownload = Utils.findRequiredViewAsType(source, R.id.imv_download, "field 'imvDownload'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewFragment target = this.targetFragment;
    // targetFragment is cleared before the fields, so any second call, even a nested one, throws
    // here instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    target.viewPager = null;
    target.imbBack = null;
    target.imbNext = null;
    target.toolbar = null;
    target.layoutDownload = null;
    target.imvDownload = null;

    // Superclass cleanup runs only after this class's own fields are cleared.
    super.unbind();
  }
}
