/*
 * Wires a MeetingCheckInFragment to its layout, filling fourteen view fields and giving five views
 * debounced listeners. Those listeners call onClickBtnCheckIn, confirmMeeting,
 * onClickSelectTemperature, goToScreenAddMeeting and onClickCloseImage. Every lookup throws if its
 * id is missing except tv_title_temperature and ln_temperature, which become null instead. unbind
 * nulls the fields, then detaches each listener via the binding's own view references, and finally
 * calls the base unbind.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class MeetingCheckInFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetingCheckInFragment target;

  /**
   * These five fields keep the clicked views so unbind can detach their listeners, even for views
   * the fragment never stores.
   */
  private View viewCheckIn;

  private View viewCheckbox;

  private View viewSelectTemperature;

  private View viewAddMeeting;

  private View viewCloseImage;

  @UiThread
  public MeetingCheckInFragment_ViewBinding(final MeetingCheckInFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcvListMeetingCheckIn = Utils.findRequiredViewAsType(source, R.id.rcv_list_meeting_check_in, "field 'rcvListMeetingCheckIn'", RecyclerView.class);
    target.cbConfirmMeeting = Utils.findRequiredViewAsType(source, R.id.cb_confirm_meeting, "field 'cbConfirmMeeting'", CheckBox.class);
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    target.tvNameHospital = Utils.findRequiredViewAsType(source, R.id.tv_name_hospital, "field 'tvNameHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btnCheckIn' and method 'onClickBtnCheckIn'");
    target.btnCheckIn = Utils.castView(view, R.id.btn_check_in, "field 'btnCheckIn'", Button.class);
    viewCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnCheckIn();
      }
    });
    target.rlViewSuccess = Utils.findRequiredViewAsType(source, R.id.rl_view_success, "field 'rlViewSuccess'", RelativeLayout.class);
    // Clicks go to the layout_checkbox container, not to cbConfirmMeeting itself, and the
    // container calls confirmMeeting.
    view = Utils.findRequiredView(source, R.id.layout_checkbox, "field 'lnCheckbox' and method 'confirmMeeting'");
    target.lnCheckbox = Utils.castView(view, R.id.layout_checkbox, "field 'lnCheckbox'", LinearLayout.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmMeeting();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'frameLayout'", FrameLayout.class);
    // imvImage must be a PhotoView from the photoview library, and the lookup throws if the layout
    // declares another class.
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", PhotoView.class);
    target.tvNameHospitalSuccess = Utils.findRequiredViewAsType(source, R.id.tv_name_hospital_success, "field 'tvNameHospitalSuccess'", TextView.class);
    // The description names only the method, although the view is also cast into
    // tvSelectTemperature, and this text appears only in the error when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_select_temperature, "method 'onClickSelectTemperature'");
    target.tvSelectTemperature = Utils.castView(view, R.id.tv_select_temperature, "field 'tvSelectTemperature'", TextView.class);
    viewSelectTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectTemperature();
      }
    });
    // Optional lookups: these two may be absent from the layout and are then null, so the fragment
    // must check them, whereas tv_select_temperature above is required.
    target.tvTitleTemperature = Utils.findOptionalViewAsType(source, R.id.tv_title_temperature, "field 'tvTitleTemperature'", TextView.class);
    target.lnTemperature = Utils.findOptionalViewAsType(source, R.id.ln_temperature, "field 'lnTemperature'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.ln_add_meeting, "method 'goToScreenAddMeeting'");
    viewAddMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToScreenAddMeeting();
      }
    });
    // im_close has no fragment field, and its listener calls onClickCloseImage.
    view = Utils.findRequiredView(source, R.id.im_close, "method 'onClickCloseImage'");
    viewCloseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseImage();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingCheckInFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvListMeetingCheckIn = null;
    target.cbConfirmMeeting = null;
    target.tvManage = null;
    target.tvNameHospital = null;
    target.btnCheckIn = null;
    target.rlViewSuccess = null;
    target.lnCheckbox = null;
    target.tvDate = null;
    target.frameLayout = null;
    target.imvImage = null;
    target.tvNameHospitalSuccess = null;
    target.tvSelectTemperature = null;
    target.tvTitleTemperature = null;
    target.lnTemperature = null;

    // Listener removal uses the saved views, since the matching fragment fields, such as
    // btnCheckIn, were already set to null above.
    viewCheckIn.setOnClickListener(null);
    viewCheckIn = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewSelectTemperature.setOnClickListener(null);
    viewSelectTemperature = null;
    viewAddMeeting.setOnClickListener(null);
    viewAddMeeting = null;
    viewCloseImage.setOnClickListener(null);
    viewCloseImage = null;

    super.unbind();
  }
}
