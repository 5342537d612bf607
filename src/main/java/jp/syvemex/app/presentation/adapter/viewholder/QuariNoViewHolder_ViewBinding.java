/*
 * Binds the optional iFrameMrMeetingPreview widget of a row to the holder and clears it in unbind.
 * The field is null when the layout lacks that id.
 */
package jp.syvemex.app.presentation.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.quarino.IFrameMrMeetingPreview;

public class QuariNoViewHolder_ViewBinding implements Unbinder {
  private QuariNoViewHolder holder;

  @UiThread
  public QuariNoViewHolder_ViewBinding(QuariNoViewHolder holder, View view) {
    this.holder = holder;

    holder.iFrameMrMeetingPreview = Utils.findOptionalViewAsType(view, R.id.iFrameMrMeetingPreview, "field 'iFrameMrMeetingPreview'", IFrameMrMeetingPreview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuariNoViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.iFrameMrMeetingPreview = null;
  }
}
