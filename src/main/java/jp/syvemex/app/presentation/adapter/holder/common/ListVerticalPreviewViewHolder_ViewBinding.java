/*
 * Butter Knife binding that fills ListVerticalPreviewViewHolder's attachment view from the item
 * view and nulls it on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.AspectRatioAttachmentView;

public final class ListVerticalPreviewViewHolder_ViewBinding implements Unbinder {
  private ListVerticalPreviewViewHolder holder;

  @UiThread
  public ListVerticalPreviewViewHolder_ViewBinding(final ListVerticalPreviewViewHolder holder,
      View source) {
    this.holder = holder;
    // Required lookup: this throws if att_view is missing or is not an AspectRatioAttachmentView,
    // so a bad layout fails when the holder is created.
    holder.attView = Utils.findRequiredViewAsType(source, R.id.att_view, "field 'attView'", AspectRatioAttachmentView.class);
  }

  @Override
  public void unbind() {
    ListVerticalPreviewViewHolder holder = this.holder;
    // A holder that has already been released means unbind ran before, so this throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.attView = null;
  }
}
