/*
 * Binds the single RecyclerView of a SelectMeetingPurposeFragment into rcvPurpose, and clears it
 * again in unbind before the base unbind runs.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectMeetingPurposeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectMeetingPurposeFragment target;

  @UiThread
  public SelectMeetingPurposeFragment_ViewBinding(SelectMeetingPurposeFragment target, View source) {
    super(target, source);

    this.target = target;

    // The id is rv_group_purpose while the field is rcvPurpose; a layout without that id makes
    // this call throw.
    target.rcvPurpose = Utils.findRequiredViewAsType(source, R.id.rv_group_purpose, "field 'rcvPurpose'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMeetingPurposeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcvPurpose = null;

    super.unbind();
  }
}
