/*
 * Binds the selection list of a common selection screen into the fragment after the base bindings,
 * and clears it on unbind.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CommonSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonSelectionFragment commonSelectionFragment;

  @UiThread
  public CommonSelectionFragment_ViewBinding(CommonSelectionFragment commonSelectionFragment,
      View source) {
    super(commonSelectionFragment, source);
    this.commonSelectionFragment = commonSelectionFragment;

    // Required lookup with a type check: a missing id or a view that is not a RecyclerView throws
    // an IllegalStateException.
    commonSelectionFragment.rvSelection = Utils.findRequiredViewAsType(source, R.id.rv_selection, "field 'rvSelection'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonSelectionFragment commonSelectionFragment = this.commonSelectionFragment;
    if (commonSelectionFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any later unbind call throw at the check above.
    this.commonSelectionFragment = null;

    commonSelectionFragment.rvSelection = null;

    super.unbind();
  }
}
