/*
 * Binds the explanation label and the stop-reason input of the fragment, and fills seven of its
 * string fields from resources. Both views are required and typed. The strings are read once, at
 * bind time, and unbind clears only the two view fields, leaving the strings in place.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class StopMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StopMeetingFragment target;

  @UiThread
  public StopMeetingFragment_ViewBinding(StopMeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    target.edtContentStop = Utils.findRequiredViewAsType(source, R.id.edt_content_stop, "field 'edtContentStop'", EditText.class);
    // The strings come from the root view's context, so they follow that context's resource
    // configuration, such as its locale, at the moment of binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.meetingClose = res.getString(R.string.AP1007_LBL_1);
    target.cancelMeetingFromMeOrEvent = res.getString(R.string.AP1007_LBL_2);
    target.meetingRequestFromMrController = res.getString(R.string.AP1007_LBL_3);
    target.acceptMeetingRequestTimeFrame = res.getString(R.string.AP1007_LBL_4);
    // This field gets AP1007_LBL_6 and the next gets AP1007_LBL_5, so the resource ids are not in
    // field order.
    target.requestRejectWithMeetingConfirmedOrProcessing = res.getString(R.string.AP1007_LBL_6);
    target.requestAcceptFromMrOther = res.getString(R.string.AP1007_LBL_5);
    target.requestingOrStopFrameMeeting = res.getString(R.string.AP1007_LBL_12);
  }

  @Override
  public void unbind() {
    StopMeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplanation = null;
    target.edtContentStop = null;

    super.unbind();
  }
}
