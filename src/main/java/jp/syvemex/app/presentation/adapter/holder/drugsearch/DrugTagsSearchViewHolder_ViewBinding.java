/*
 * Binds the label text and the close icon of a drug search tag chip into its holder, and unbind
 * clears both.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugTagsSearchViewHolder_ViewBinding implements Unbinder {
  private DrugTagsSearchViewHolder target;

  @UiThread
  public DrugTagsSearchViewHolder_ViewBinding(DrugTagsSearchViewHolder target, View source) {
    this.target = target;

    target.tvNameChip = Utils.findOptionalViewAsType(source, R.id.tv_name_chip, "field 'tvNameChip'", TextView.class);
    // The close icon is only bound here; this binding attaches no click listener to it.
    target.imCloseChip = Utils.findOptionalViewAsType(source, R.id.im_close_chip, "field 'imCloseChip'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrugTagsSearchViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameChip = null;
    target.imCloseChip = null;
  }
}
