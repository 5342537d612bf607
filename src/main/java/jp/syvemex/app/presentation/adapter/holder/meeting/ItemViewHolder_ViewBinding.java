/*
 * Binds the content text and selection image of an ItemViewHolder from source; unbind clears them,
 * and only the first unbind succeeds.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  @UiThread
  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imvSelection = Utils.findRequiredViewAsType(source, R.id.imv_selection, "field 'imvSelection'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // this.target is nulled before the fields, so a repeated unbind throws here instead of
    // clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imvSelection = null;
  }
}
