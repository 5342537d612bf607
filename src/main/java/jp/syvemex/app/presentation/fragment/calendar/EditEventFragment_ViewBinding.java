/*
 * Binds the event editing form onto EditEventFragment: title and notes inputs, all-day and public
 * switches, and the time, repeat, accessibility, notification, attachment and place rows. Eleven
 * rows get a DebouncingOnClickListener that forwards to the fragment's single onClick(View), so
 * that method must tell the rows apart by the view it is handed. Each clickable view is also kept
 * in a field of this binding, because five of them are not stored on the fragment, and unbind
 * needs all eleven to remove the listeners after clearing the fragment's fields.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class EditEventFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Typed reference used by unbind; null after the first unbind.
   */
  private EditEventFragment target;

  /**
   * One field per clickable row, kept only so unbind can detach its listener.
   */
  private View weekdayRepeatView;
  private View accessibilityView;
  private View repeatMonthTypeView;
  private View addNotificationView;
  private View attachFileView;
  private View selectPlaceView;
  private View timeStartView;
  private View timeEndView;
  private View repeatStateView;
  private View repeatIntervalView;
  private View repeatEndView;

  @UiThread
  public EditEventFragment_ViewBinding(EditEventFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable row: found as a plain View, cast into the fragment field where one
    // exists, stored in this binding, then given its listener.
    View view;
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.swAllDay = Utils.findRequiredViewAsType(source, R.id.sw_all_day, "field 'swAllDay'", SwitchCompat.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvRepeatState = Utils.findRequiredViewAsType(source, R.id.tv_repeat_state, "field 'tvRepeatState'", TextView.class);
    target.setRepeatLayout = Utils.findRequiredViewAsType(source, R.id.layout_set_scheduler_repeat, "field 'setRepeatLayout'", LinearLayout.class);
    target.tvRepeatInterval = Utils.findRequiredViewAsType(source, R.id.tv_repeat_interval, "field 'tvRepeatInterval'", TextView.class);
    target.tvRepeatDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tv_repeat_day_of_week, "field 'tvRepeatDayOfWeek'", TextView.class);
    // The quoted description only feeds the exception message if the id is missing; the cast below
    // throws separately if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_repeat_day_of_week, "field 'weekdayRepeatLayout' and method 'onClick'");
    target.weekdayRepeatLayout = Utils.castView(view, R.id.layout_repeat_day_of_week, "field 'weekdayRepeatLayout'", RelativeLayout.class);
    weekdayRepeatView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step, which it posts
    // to the view, has run, so rapid repeat taps reach onClick once. The listener captures the
    // constructor's target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRepeatMonthType = Utils.findRequiredViewAsType(source, R.id.tv_month_repeat_type, "field 'tvRepeatMonthType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_accessibility, "method 'onClick'");
    target.layoutAccessibility = Utils.castView(view, R.id.layout_accessibility, "field 'layoutAccessibility'", RelativeLayout.class);
    accessibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_month_repeat_type, "field 'repeatMonthTypeLayout' and method 'onClick'");
    target.repeatMonthTypeLayout = Utils.castView(view, R.id.layout_month_repeat_type, "field 'repeatMonthTypeLayout'", RelativeLayout.class);
    repeatMonthTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRepeatEnd = Utils.findRequiredViewAsType(source, R.id.tv_repeat_end, "field 'tvRepeatEnd'", TextView.class);
    target.swPublicPlanOutside = Utils.findRequiredViewAsType(source, R.id.sw_public_plan_outside, "field 'swPublicPlanOutside'", SwitchCompat.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'edtNote'", EditText.class);
    // Optional: tvAccessibility, rcvSettingNotification, rvcShowAttachFile and tvPlace stay null
    // when the layout lacks them, so code using them must check for null.
    target.tvAccessibility = Utils.findOptionalViewAsType(source, R.id.tv_accessibility, "field 'tvAccessibility'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_setting_notification, "method 'onClick'");
    target.tvAddSettingNotification = Utils.castView(view, R.id.tv_add_setting_notification, "field 'tvAddSettingNotification'", TextView.class);
    addNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attach_file, "method 'onClick'");
    target.tvAttachFile = Utils.castView(view, R.id.tv_attach_file, "field 'tvAttachFile'", TextView.class);
    attachFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcvSettingNotification = Utils.findOptionalViewAsType(source, R.id.rcv_setting_notification, "field 'rcvSettingNotification'", RecyclerView.class);
    target.rvcShowAttachFile = Utils.findOptionalViewAsType(source, R.id.rvc_show_attach_file, "field 'rvcShowAttachFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_place, "method 'onClick'");
    target.llSelectPlace = Utils.castView(view, R.id.ll_select_place, "field 'llSelectPlace'", LinearLayout.class);
    selectPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlace = Utils.findOptionalViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    // No cast follows, because the fragment gets no field for this row, only the click handler;
    // the same holds for the four rows after it.
    view = Utils.findRequiredView(source, R.id.layout_time_start, "method 'onClick'");
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_end, "method 'onClick'");
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat_state, "method 'onClick'");
    repeatStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat_interval, "method 'onClick'");
    repeatIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat_end, "method 'onClick'");
    repeatEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The result of Utils.findRequiredViewAsType is passed through Utils.listFilteringNull before it is assigned.
    target.viewPublicPlan = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.view_public_plan_outside, "field 'viewPublicPlan'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    EditEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, then the listeners, and both happen before super.unbind,
    // so BaseFragment_ViewBinding is released last.
    target.edtTitle = null;
    target.swAllDay = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvRepeatState = null;
    target.setRepeatLayout = null;
    target.tvRepeatInterval = null;
    target.tvRepeatDayOfWeek = null;
    target.weekdayRepeatLayout = null;
    target.tvRepeatMonthType = null;
    target.layoutAccessibility = null;
    target.repeatMonthTypeLayout = null;
    target.tvRepeatEnd = null;
    target.swPublicPlanOutside = null;
    target.edtNote = null;
    target.tvAccessibility = null;
    target.tvAddSettingNotification = null;
    target.tvAttachFile = null;
    target.rcvSettingNotification = null;
    target.rvcShowAttachFile = null;
    target.llSelectPlace = null;
    target.tvPlace = null;
    // Drops the list built with listFilteringNull in the constructor, whose single entry is the
    // public-plan RelativeLayout.
    target.viewPublicPlan = null;

    // Removing each listener detaches the anonymous class that captured the fragment, so a late
    // click cannot call onClick on a fragment whose fields are now null. All eleven stored views
    // are non-null here because each came from a required lookup in the constructor.
    weekdayRepeatView.setOnClickListener(null);
    weekdayRepeatView = null;
    accessibilityView.setOnClickListener(null);
    accessibilityView = null;
    repeatMonthTypeView.setOnClickListener(null);
    repeatMonthTypeView = null;
    addNotificationView.setOnClickListener(null);
    addNotificationView = null;
    attachFileView.setOnClickListener(null);
    attachFileView = null;
    selectPlaceView.setOnClickListener(null);
    selectPlaceView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
    repeatStateView.setOnClickListener(null);
    repeatStateView = null;
    repeatIntervalView.setOnClickListener(null);
    repeatIntervalView = null;
    repeatEndView.setOnClickListener(null);
    repeatEndView = null;

    super.unbind();
  }
}
