/*
 * Binds the visit-request detail screen into a DrRequestVisitFragment: three text labels and three
 * lists, all required, plus a meeting-method label and two meeting-type icons that are optional. A
 * layout lacking any required id fails when the binding is built. Missing optional views just
 * leave their fields null, so the fragment must check tvMethodMeeting, ivWebMeeting and
 * ivVisitMeeting before use. Unbind nulls all nine fields and then clears the base binding.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class DrRequestVisitFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DrRequestVisitFragment target;

  @UiThread
  public DrRequestVisitFragment_ViewBinding(DrRequestVisitFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: throws if the id is absent or is not a TextView.
    target.tvRequestDetail = Utils.findRequiredViewAsType(source, R.id.tv_request_detail, "field 'tvRequestDetail'", TextView.class);
    target.tvHospitalVisitRules = Utils.findRequiredViewAsType(source, R.id.tv_hospital_visit_rules, "field 'tvHospitalVisitRules'", TextView.class);
    target.tvTitleListAttachment = Utils.findRequiredViewAsType(source, R.id.tv_title_list_attachment, "field 'tvTitleListAttachment'", TextView.class);
    // Three separate RecyclerViews are bound; each needs its own adapter set by the fragment.
    target.rcvListSpecialized = Utils.findRequiredViewAsType(source, R.id.rcv_list_specialized, "field 'rcvListSpecialized'", RecyclerView.class);
    target.rcvAspiration = Utils.findRequiredViewAsType(source, R.id.rcv_aspiration, "field 'rcvAspiration'", RecyclerView.class);
    target.rcvListFiled = Utils.findRequiredViewAsType(source, R.id.rcv_list_filed, "field 'rcvListFiled'", RecyclerView.class);
    // From here on, lookups are optional and yield null when the layout does not contain the id.
    target.tvMethodMeeting = Utils.findOptionalViewAsType(source, R.id.tv_method_meeting, "field 'tvMethodMeeting'", TextView.class);
    target.ivWebMeeting = Utils.findOptionalViewAsType(source, R.id.iv_web_meeting, "field 'ivWebMeeting'", ImageView.class);
    target.ivVisitMeeting = Utils.findOptionalViewAsType(source, R.id.iv_visit_meeting, "field 'ivVisitMeeting'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrRequestVisitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, target stays null, so calling unbind again throws.
    this.target = null;

    target.tvRequestDetail = null;
    target.tvHospitalVisitRules = null;
    target.tvTitleListAttachment = null;
    target.rcvListSpecialized = null;
    target.rcvAspiration = null;
    target.rcvListFiled = null;
    target.tvMethodMeeting = null;
    target.ivWebMeeting = null;
    target.ivVisitMeeting = null;

    // Base fields are released last, after this class's fields.
    super.unbind();
  }
}
