/*
 * Connects CriteriaEvaluationFragment to its inflated layout. The constructor requires the video
 * container, so a layout without layout_video fails at once with an IllegalStateException naming
 * the field, and unbind clears that reference before handing on to the base binding.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class CriteriaEvaluationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CriteriaEvaluationFragment fragment;

  @UiThread
  public CriteriaEvaluationFragment_ViewBinding(CriteriaEvaluationFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // View
    fragment.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CriteriaEvaluationFragment fragment = this.fragment;
    // Nulling the field first makes a second unbind throw here rather than run again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // View
    fragment.layoutVideo = null;

    super.unbind();
  }
}
