/*
 * Binds the no-meeting label, the required-items label and the meeting list into a
 * DrConfirmMeetingFragment, and nulls them in unbind. All three lookups are required, so a
 * mismatched layout fails when the binding is constructed.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class DrConfirmMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DrConfirmMeetingFragment target;

  @UiThread
  public DrConfirmMeetingFragment_ViewBinding(DrConfirmMeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name only appears in the exception message if the view is missing or of the
    // wrong type.
    target.tvNoMeetingDr = Utils.findRequiredViewAsType(source, R.id.tv_no_meeting_dr, "field 'tvNoMeetingDr'", TextView.class);
    target.tvRequireDr = Utils.findRequiredViewAsType(source, R.id.tv_require_dr, "field 'tvRequireDr'", TextView.class);
    target.rcvListDrMeeting = Utils.findRequiredViewAsType(source, R.id.rcv_list_dr_meeting, "field 'rcvListDrMeeting'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrConfirmMeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws instead of silently repeating.
    this.target = null;

    target.tvNoMeetingDr = null;
    target.tvRequireDr = null;
    target.rcvListDrMeeting = null;

    // Superclass teardown comes last, reversing the constructor's order.
    super.unbind();
  }
}
