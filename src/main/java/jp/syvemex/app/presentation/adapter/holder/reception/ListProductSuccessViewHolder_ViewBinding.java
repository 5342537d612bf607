/*
 * Binds a close icon and a product name text view of a row into the holder and clears them on
 * unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.reception;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListProductSuccessViewHolder_ViewBinding implements Unbinder {
  private ListProductSuccessViewHolder target;

  @UiThread
  public ListProductSuccessViewHolder_ViewBinding(ListProductSuccessViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required; a missing im_close_product or tv_name_product ID stops
    // construction with an IllegalStateException.
    target.imCloseProduct = Utils.findRequiredViewAsType(source, R.id.im_close_product, "field 'imCloseProduct'", ImageView.class);
    target.tvNameProduct = Utils.findRequiredViewAsType(source, R.id.tv_name_product, "field 'tvNameProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    ListProductSuccessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released once unbind starts.
    this.target = null;

    target.imCloseProduct = null;
    target.tvNameProduct = null;
  }
}
