/*
 * ButterKnife-style binder that assigns four views from the source layout to fields of an
 * IFrameQuariNo by id, and nulls them again in unbind. Each lookup is required, so a missing id or
 * a wrong view type makes the constructor throw.
 */
package jp.syvemex.app.presentation.widget.quarino;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class IFrameQuariNo_ViewBinding implements Unbinder {
  private IFrameQuariNo target;

  @UiThread
  public IFrameQuariNo_ViewBinding(IFrameQuariNo target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field name does not match the layout id here; the binding is made by the id alone.
    target.webviewQuariNo = Utils.findRequiredViewAsType(source, R.id.webview_google_slide, "field 'webviewQuariNo'", WebView.class);
    target.tvLikeQuariNo = Utils.findRequiredViewAsType(source, R.id.tv_like_google_slide, "field 'tvLikeQuariNo'", TextView.class);
    target.tvFullScreen = Utils.findRequiredViewAsType(source, R.id.tvFullScreen, "field 'tvFullScreen'", TextView.class);
  }

  @Override
  public void unbind() {
    IFrameQuariNo target = this.target;
    // A second unbind throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webviewQuariNo = null;
    target.tvLikeQuariNo = null;
    target.tvFullScreen = null;
  }
}
