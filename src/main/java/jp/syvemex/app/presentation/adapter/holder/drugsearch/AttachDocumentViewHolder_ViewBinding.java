/*
 * Wires the text view with id tv_attach_document from an inflated item view into an
 * AttachDocumentViewHolder's tvAttachDocument field. unbind() later nulls that field and drops the
 * holder reference.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class AttachDocumentViewHolder_ViewBinding implements Unbinder {
  private AttachDocumentViewHolder holder;

  @UiThread
  public AttachDocumentViewHolder_ViewBinding(AttachDocumentViewHolder holder, View view) {
    this.holder = holder;

    holder.tvAttachDocument = Utils.findOptionalViewAsType(view, R.id.tv_attach_document, "field 'tvAttachDocument'", TextView.class);
  }

  @Override
  public void unbind() {
    AttachDocumentViewHolder holder = this.holder;
    // A second unbind() finds the holder already cleared and fails fast.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvAttachDocument = null;
  }
}
