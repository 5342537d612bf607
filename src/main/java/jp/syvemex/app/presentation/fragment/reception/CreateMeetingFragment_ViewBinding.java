/*
 * Connects a CreateMeetingFragment to its inflated layout. The constructor fills fifteen view
 * fields and attaches debounced click listeners to seven views, each calling one fragment handler.
 * unbind nulls those fields and then detaches the listeners. Four clickable views (tab mode,
 * visit, purpose, choose doctor) are also stored in fragment fields, while three (add meeting,
 * product name, cancel) are held only by this binding. Every lookup here is required, so a layout
 * missing any of these ids makes the constructor throw.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.timepicker.TimePickerCreateMeeting;

public final class CreateMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreateMeetingFragment target;

  /**
   * Each viewX field holds a view that got a click listener, so unbind can remove the listener
   * without going through the fragment.
   */
  private View viewTabModeDoctor;

  private View viewVisit;

  private View viewPurposeMeeting;

  private View viewChooseDoctor;

  private View viewAddMeeting;

  private View viewProductName;

  private View viewCancel;

  @UiThread
  public CreateMeetingFragment_ViewBinding(final CreateMeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then throws, naming
    // tvTabModeDoctor, if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab_mode_doctor, "field 'tvTabModeDoctor' and method 'onClickTabMode'");
    target.tvTabModeDoctor = Utils.castView(view, R.id.tv_tab_mode_doctor, "field 'tvTabModeDoctor'", TextView.class);
    viewTabModeDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTabMode();
      }
    });
    // findRequiredViewAsType combines lookup and type check, and it throws if tv_input is absent
    // or is not an EditText.
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", EditText.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_meeting_start, "field 'tvTimeStart'", TextView.class);
    target.tvNumberPeople = Utils.findRequiredViewAsType(source, R.id.tv_number_people, "field 'tvNumberPeople'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_meeting_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_visit, "field 'tvVisit' and method 'onClickVisitAffiliation'");
    target.tvVisit = Utils.castView(view, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    viewVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVisitAffiliation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purpose_meeting, "field 'tvPurposeMeeting' and method 'onClickPurposeMeeting'");
    target.tvPurposeMeeting = Utils.castView(view, R.id.tv_purpose_meeting, "field 'tvPurposeMeeting'", TextView.class);
    viewPurposeMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPurposeMeeting();
      }
    });
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvTitleProduct = Utils.findRequiredViewAsType(source, R.id.tv_title_product, "field 'tvTitleProduct'", TextView.class);
    target.edtProduct = Utils.findRequiredViewAsType(source, R.id.edt_product, "field 'edtProduct'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_doctor, "field 'tvChooseDoctor' and method 'onClickChooseDoctor'");
    target.tvChooseDoctor = Utils.castView(view, R.id.tv_choose_doctor, "field 'tvChooseDoctor'", TextView.class);
    viewChooseDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChooseDoctor();
      }
    });
    target.lnChooseDoctor = Utils.findRequiredViewAsType(source, R.id.ln_choose_doctor, "field 'lnChooseDoctor'", LinearLayout.class);
    target.lnProductInfo = Utils.findRequiredViewAsType(source, R.id.ln_product_info, "field 'lnProductInfo'", LinearLayout.class);
    target.lnRemarks = Utils.findRequiredViewAsType(source, R.id.ln_remarks, "field 'lnRemarks'", LinearLayout.class);
    // TimePickerCreateMeeting is a project widget, so the layout must declare that class or a
    // subclass at time_picker_meeting_view, or the cast check throws.
    target.timePickerMeetingView = Utils.findRequiredViewAsType(source, R.id.time_picker_meeting_view, "field 'timePickerMeetingView'", TimePickerCreateMeeting.class);
    // btn_add_meeting, ln_product_name and btn_cancel only trigger handlers and have no fragment
    // field, so viewAddMeeting, viewProductName and viewCancel are the only references kept to
    // them.
    view = Utils.findRequiredView(source, R.id.btn_add_meeting, "method 'onClickAddMeeting'");
    viewAddMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddMeeting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_product_name, "method 'onClickProductName'");
    viewProductName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProductName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CreateMeetingFragment target = this.target;
    // Throwing here keeps a second unbind from reaching the listener resets below, where the view
    // fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabModeDoctor = null;
    target.tvInput = null;
    target.tvTimeStart = null;
    target.tvNumberPeople = null;
    target.tvTimeEnd = null;
    target.tvVisit = null;
    target.tvPurposeMeeting = null;
    target.tvProduct = null;
    target.tvTitleProduct = null;
    target.edtProduct = null;
    target.tvChooseDoctor = null;
    target.lnChooseDoctor = null;
    target.lnProductInfo = null;
    target.lnRemarks = null;
    target.timePickerMeetingView = null;

    // Detaching listeners drops the anonymous classes' hold on the fragment, which they captured
    // through the final constructor parameter.
    viewTabModeDoctor.setOnClickListener(null);
    viewTabModeDoctor = null;
    viewVisit.setOnClickListener(null);
    viewVisit = null;
    viewPurposeMeeting.setOnClickListener(null);
    viewPurposeMeeting = null;
    viewChooseDoctor.setOnClickListener(null);
    viewChooseDoctor = null;
    viewAddMeeting.setOnClickListener(null);
    viewAddMeeting = null;
    viewProductName.setOnClickListener(null);
    viewProductName = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    // super.unbind runs last, so the base binding clears its own state after this subclass.
    super.unbind();
  }
}
