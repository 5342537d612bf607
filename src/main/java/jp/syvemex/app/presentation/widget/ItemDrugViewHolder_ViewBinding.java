/*
 * Binds an ItemDrugViewHolder's content text and delete icon from its item view and releases them
 * in unbind. Both lookups are required, so construction throws if either id is missing or has the
 * wrong class. unbind may run only once per binding.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ItemDrugViewHolder_ViewBinding implements Unbinder {
  private ItemDrugViewHolder target;

  @UiThread
  public ItemDrugViewHolder_ViewBinding(ItemDrugViewHolder target, View source) {
    this.target = target;

    // Only source is searched, so both ids must exist inside the item view handed to the holder.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imv_delete, "field 'imvDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ItemDrugViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here because target is already null.
    this.target = null;

    target.tvContent = null;
    target.imvDelete = null;
  }
}
