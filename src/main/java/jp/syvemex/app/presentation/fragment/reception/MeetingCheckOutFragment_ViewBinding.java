/*
 * Binds a MeetingCheckOutFragment's layout with ten view fields, all of them required. Debounced
 * click listeners on btn_check_out, layout_checkbox, tv_link_qr_checkout and layout_add_meeting
 * call onClickCheckOut, checkConfirmMeeting, onClickLinkQr and goToScreenAddMeeting. unbind nulls
 * the fields, removes the four listeners through references the binding kept, and hands off to the
 * base unbind, and a second call throws.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class MeetingCheckOutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetingCheckOutFragment target;

  /**
   * Each of these four fields holds a view with a listener, kept so unbind can detach it
   * independently of the fragment's fields.
   */
  private View viewCheckOut;

  private View viewCheckbox;

  private View viewLinkQr;

  private View viewAddMeeting;

  @UiThread
  public MeetingCheckOutFragment_ViewBinding(final MeetingCheckOutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNameHospital = Utils.findRequiredViewAsType(source, R.id.tv_name_hospital, "field 'tvNameHospital'", TextView.class);
    target.tvNameHospitalSuccess = Utils.findRequiredViewAsType(source, R.id.tv_name_hospital_success, "field 'tvNameHospitalSuccess'", TextView.class);
    // btn_check_out is both a field and a click target, and castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'btnCheckOut' and method 'onClickCheckOut'");
    target.btnCheckOut = Utils.castView(view, R.id.btn_check_out, "field 'btnCheckOut'", Button.class);
    viewCheckOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckOut();
      }
    });
    target.cbConfirmMeeting = Utils.findRequiredViewAsType(source, R.id.cb_confirm_meeting, "field 'cbConfirmMeeting'", CheckBox.class);
    target.rlViewSuccess = Utils.findRequiredViewAsType(source, R.id.rl_view_success, "field 'rlViewSuccess'", RelativeLayout.class);
    target.rcvListMeetingCheckOut = Utils.findRequiredViewAsType(source, R.id.rcv_list_meeting_check_out, "field 'rcvListMeetingCheckOut'", RecyclerView.class);
    // As on the check-in screen, the tap target is the layout_checkbox container, and
    // cbConfirmMeeting gets no listener here.
    view = Utils.findRequiredView(source, R.id.layout_checkbox, "field 'layoutCheckbox' and method 'checkConfirmMeeting'");
    target.layoutCheckbox = Utils.castView(view, R.id.layout_checkbox, "field 'layoutCheckbox'", LinearLayout.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkConfirmMeeting();
      }
    });
    // tv_link_qr_checkout is both stored in tvLinkQrCheckOut and clickable, and castView throws if
    // it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_link_qr_checkout, "method 'onClickLinkQr'");
    target.tvLinkQrCheckOut = Utils.castView(view, R.id.tv_link_qr_checkout, "field 'tvLinkQrCheckOut'", TextView.class);
    viewLinkQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinkQr();
      }
    });
    // layout_add_meeting has no fragment field, so viewAddMeeting is its only reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_add_meeting, "method 'goToScreenAddMeeting'");
    viewAddMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToScreenAddMeeting();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingCheckOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is cleared, the anonymous listeners, which captured the fragment through the
    // constructor parameter, still reach it until they are detached below.
    this.target = null;

    target.rootLayout = null;
    target.tvDate = null;
    target.tvNameHospital = null;
    target.tvNameHospitalSuccess = null;
    target.btnCheckOut = null;
    target.cbConfirmMeeting = null;
    target.rlViewSuccess = null;
    target.rcvListMeetingCheckOut = null;
    target.layoutCheckbox = null;
    target.tvLinkQrCheckOut = null;

    // Listeners are reset through the saved views because fields like btnCheckOut were already
    // nulled above.
    viewCheckOut.setOnClickListener(null);
    viewCheckOut = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewLinkQr.setOnClickListener(null);
    viewLinkQr = null;
    viewAddMeeting.setOnClickListener(null);
    viewAddMeeting = null;

    // The base binding is released only after this class has dropped all its own references.
    super.unbind();
  }
}
