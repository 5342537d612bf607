/*
 * Binds the title TextView and check icon of a web lecture filter row to the holder, and clears
 * both fields in unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.weblecture;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class WLFilterHolder_ViewBinding implements Unbinder {
  private WLFilterHolder holder;

  @UiThread
  public WLFilterHolder_ViewBinding(WLFilterHolder holder, View source) {
    this.holder = holder;

    // A required lookup throws if the layout lacks the id, and the quoted field name appears in
    // the error message. The title is read from R.id.tv_content, not from a tv_title id.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvTitle'", TextView.class);
    holder.imvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'imvCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    WLFilterHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.imvCheck = null;
  }
}
