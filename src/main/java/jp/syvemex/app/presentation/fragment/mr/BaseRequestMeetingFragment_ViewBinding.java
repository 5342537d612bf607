/*
 * Binds the calendar header, schedule list and table, all-day labels, request button and expand
 * icon shared by request-meeting screens into BaseRequestMeetingFragment, and wires the request
 * button and expand icon to the fragment's handlers. BaseFragment_ViewBinding's constructor runs
 * first and its unbind runs last. Subclass bindings such as the adjust-meeting one call this
 * constructor before binding their own views, and call this unbind after clearing theirs. The two
 * listener-carrying views are kept in fields so unbind can detach them.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.meeting.ScheduleTableView;
import jp.syvemex.app.presentation.widget.meeting.ScrollViewCompare;

public class BaseRequestMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared mark.
   */
  private BaseRequestMeetingFragment target;

  private View requestMeetingView;

  private View expandView;

  @UiThread
  public BaseRequestMeetingFragment_ViewBinding(final BaseRequestMeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so every field assigned in this constructor is non-null once it returns.
    target.tvHeaderCalendar = Utils.findRequiredViewAsType(source, R.id.tv_header_calendar, "field 'tvHeaderCalendar'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewCompare.class);
    target.mScheduleItems = Utils.findRequiredViewAsType(source, R.id.schedule_item_list, "field 'mScheduleItems'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_request_meeting, "field 'btnRequestMetting' and method 'onButtonRequestMeetingClicked'");
    target.btnRequestMetting = Utils.castView(view, R.id.btn_request_meeting, "field 'btnRequestMetting'", Button.class);
    requestMeetingView = view;
    // Debounced, so a rapid double tap on the request button calls onButtonRequestMeetingClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonRequestMeetingClicked();
      }
    });
    // Bound as the ViewStub itself; any view it inflates later is not bound here.
    target.viewStubPicker = Utils.findRequiredViewAsType(source, R.id.view_stub_picker, "field 'viewStubPicker'", ViewStub.class);
    target.scheduleTableView = Utils.findRequiredViewAsType(source, R.id.schedule_table_view, "field 'scheduleTableView'", LinearLayout.class);
    target.scheduleTableScroll = Utils.findRequiredViewAsType(source, R.id.schedule_table_scroll_view, "field 'scheduleTableScroll'", NestedScrollView.class);
    target.scheduleTable = Utils.findRequiredViewAsType(source, R.id.schedule_table, "field 'scheduleTable'", ScheduleTableView.class);
    target.tvNameRequest = Utils.findRequiredViewAsType(source, R.id.theirs, "field 'tvNameRequest'", TextView.class);
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.viewRequestFocus = Utils.findRequiredView(source, R.id.view_request_focus, "field 'viewRequestFocus'");
    target.viewAllDay = Utils.findRequiredView(source, R.id.view_all_day, "field 'viewAllDay'");
    target.tvAllDayDr = Utils.findRequiredViewAsType(source, R.id.tv_all_day_dr, "field 'tvAllDayDr'", TextView.class);
    target.tvAllDayMr = Utils.findRequiredViewAsType(source, R.id.tv_all_day_mr, "field 'tvAllDayMr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_expand, "field 'imgExpand' and method 'onClicked'");
    target.imgExpand = Utils.castView(view, R.id.img_expand, "field 'imgExpand'", AppCompatImageView.class);
    expandView = view;
    // Clicks on the expand icon go to onClicked, which takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseRequestMeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated call throws instead of clearing the fields twice.
    this.target = null;

    target.tvHeaderCalendar = null;
    target.scrollView = null;
    target.mScheduleItems = null;
    target.btnRequestMetting = null;
    target.viewStubPicker = null;
    target.scheduleTableView = null;
    target.scheduleTableScroll = null;
    target.scheduleTable = null;
    target.tvNameRequest = null;
    target.viewSpace = null;
    target.viewRequestFocus = null;
    target.viewAllDay = null;
    target.tvAllDayDr = null;
    target.tvAllDayMr = null;
    target.imgExpand = null;

    // Detaching these listeners drops the references from the views back to the fragment, which
    // each listener holds through target.
    requestMeetingView.setOnClickListener(null);
    requestMeetingView = null;
    expandView.setOnClickListener(null);
    expandView = null;

    // Runs after this class's fields are cleared, the reverse of the constructor's order.
    super.unbind();
  }
}
