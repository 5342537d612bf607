/*
 * Binds the attachments RecyclerView of ListVerticalPreviewFragment and clears it in unbind, which
 * may run only once per binding.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class ListVerticalPreviewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ListVerticalPreviewFragment targetFragment;

  @UiThread
  public ListVerticalPreviewFragment_ViewBinding(ListVerticalPreviewFragment target, View source) {
    super(target, source);

    this.targetFragment = target;

    // A missing R.id.rv_attachments, or a view with that id that is not a RecyclerView, makes the
    // constructor throw IllegalStateException.
    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rvAttachments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListVerticalPreviewFragment target = this.targetFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling targetFragment first marks this binding as spent before the field is cleared.
    this.targetFragment = null;

    target.rvAttachments = null;

    super.unbind();
  }
}
