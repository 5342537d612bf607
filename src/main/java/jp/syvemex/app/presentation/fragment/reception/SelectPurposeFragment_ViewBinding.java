/*
 * Binds the purpose fragment's required expandable list and clears it on unbind. A missing or
 * mistyped view fails at construction; a second unbind throws once target has been nulled.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectPurposeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectPurposeFragment target;

  @UiThread
  public SelectPurposeFragment_ViewBinding(SelectPurposeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.elvListPurpose = Utils.findRequiredViewAsType(source, R.id.elv_list_purpose, "field 'elvListPurpose'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SelectPurposeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before super.unbind so the base class cleanup runs last.
    target.elvListPurpose = null;

    super.unbind();
  }
}
