/*
 * Binds the chip's name text and close icon from an inflated view into a ChipDrugSearchViewHolder,
 * and unbind() reverses that, leaving both fields null.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ChipDrugSearchViewHolder_ViewBinding implements Unbinder {
  private ChipDrugSearchViewHolder holder;

  @UiThread
  public ChipDrugSearchViewHolder_ViewBinding(ChipDrugSearchViewHolder holder, View view) {
    this.holder = holder;

    // findOptionalViewAsType returns null when the id is missing, but throws IllegalStateException
    // naming the field if a view with that id has a different type.
    holder.tvNameChip = Utils.findOptionalViewAsType(view, R.id.tv_name_chip, "field 'tvNameChip'", TextView.class);
    holder.imCloseChip = Utils.findOptionalViewAsType(view, R.id.im_close_chip, "field 'imCloseChip'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChipDrugSearchViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvNameChip = null;
    holder.imCloseChip = null;
  }
}
