/*
 * Binds the close control and the WebView of the full-screen view into a
 * QuariNoFullScreenFragment, and clears both on unbind(). Both lookups are required, so
 * construction throws IllegalStateException if either id is missing or holds another view class.
 * unbind() nulls the two fields, then runs the base binding's unbind, and rejects a second call.
 */
package jp.syvemex.app.presentation.fragment.quarino;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QuariNoFullScreenFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QuariNoFullScreenFragment fragment;

  @UiThread
  public QuariNoFullScreenFragment_ViewBinding(QuariNoFullScreenFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;
    // ivClose is bound to the RelativeLayout under rl_close_full_screen, so it must be typed as a
    // RelativeLayout and not an image view.
    fragment.ivClose = Utils.findRequiredViewAsType(source, R.id.rl_close_full_screen, "field 'ivClose'", RelativeLayout.class);
    fragment.webviewQuariNo = Utils.findRequiredViewAsType(source, R.id.webviewQuariNo, "field 'webviewQuariNo'", WebView.class);
  }

  @Override
  public void unbind() {
    QuariNoFullScreenFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.ivClose = null;
    fragment.webviewQuariNo = null;
    // The base binding's unbind runs after both fields have been cleared.
    super.unbind();
  }
}
