/*
 * Binds an ItemViewHolder's content text and selection icon from its item view and releases them
 * in unbind. Both lookups are required, so a missing id or a wrong view class throws at
 * construction. unbind may run only once.
 */
package jp.syvemex.app.presentation.widget;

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

    // Only source is searched, so tv_content and imv_selection must exist inside the item view
    // given to the holder.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imvSelection = Utils.findRequiredViewAsType(source, R.id.imv_selection, "field 'imvSelection'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as used up, so a repeat unbind throws.
    this.target = null;

    target.tvContent = null;
    target.imvSelection = null;
  }
}
