/*
 * Binds ListWebLectureFragment's day-by-day list screen. The constructor looks up the date label,
 * the list, the filter area, the picker stub and the empty-data text. It attaches debounced
 * listeners to the previous-day and next-day buttons, the calendar row, the overlay and the
 * clear-filter button, and each calls its own no-argument handler. Those five clickable views are
 * kept in private fields, so unbind can detach their listeners after nulling the fragment's
 * fields; unbind throws if repeated.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class ListWebLectureFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ListWebLectureFragment fragment;

  /**
   * Each private view below mirrors one listener target and exists only for unbind;
   * clearFilterView has no fragment field at all.
   */
  private View prevDayView;

  private View nextDayView;

  private View calendarView;

  private View overlayView;

  private View clearFilterView;

  @UiThread
  public ListWebLectureFragment_ViewBinding(final ListWebLectureFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // View
    fragment.tvEmptyData = Utils.findOptionalViewAsType(source, R.id.text_empty_data, "field 'tvEmptyData'", TextView.class);
    // The non-clickable widgets here are optional lookups, so tvEmptyData, tvDate, rvWebLecture,
    // layoutFilters, filterContainer, scrollFilter and viewStubPicker are null when the layout
    // lacks their ids. The clickable ones are required and throw if absent.
    View view;
    view = Utils.findRequiredView(source, R.id.imb_prev_day, "method 'onClickImbPrev'");
    // The lookup and the cast are separate steps, so a missing id and a view that is not an
    // ImageButton both raise an IllegalStateException.
    fragment.imbPrevDay = Utils.castView(view, R.id.imb_prev_day, "field 'imbPrevDay'", ImageButton.class);
    prevDayView = view;
    // The handlers take no view argument, so each button has its own method. The debounce drops a
    // tap that arrives before the main thread has finished with the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickImbPrev();
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_next_day, "method 'onClickImbNext'");
    fragment.imbNextDay = Utils.castView(view, R.id.imb_next_day, "field 'imbNextDay'", ImageButton.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickImbNext();
      }
    });
    fragment.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    fragment.rvWebLecture = Utils.findOptionalViewAsType(source, R.id.rvWebLecture, "field 'rvWebLecture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutCalendar, "method 'onClickLayoutCalendar'");
    fragment.layoutCalendar = Utils.castView(view, R.id.layoutCalendar, "field 'layoutCalendar'", LinearLayout.class);
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickLayoutCalendar();
      }
    });
    fragment.layoutFilters = Utils.findOptionalViewAsType(source, R.id.layoutFilters, "field 'layoutFilters'", RelativeLayout.class);
    fragment.filterContainer = Utils.findOptionalViewAsType(source, R.id.filterContainer, "field 'filterContainer'", LinearLayout.class);
    // The overlay is bound as a plain View with no cast, and tapping it calls onClickViewOverlay.
    view = Utils.findRequiredView(source, R.id.viewOverlay, "method 'onClickViewOverlay'");
    fragment.viewOverlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickViewOverlay();
      }
    });
    fragment.scrollFilter = Utils.findOptionalViewAsType(source, R.id.scrollFilter, "field 'scrollFilter'", HorizontalScrollView.class);
    fragment.viewStubPicker = Utils.findOptionalViewAsType(source, R.id.view_stub_picker, "field 'viewStubPicker'", ViewStub.class);
    // Only the listener is bound, and the fragment holds no reference to the clear-filter button.
    view = Utils.findRequiredView(source, R.id.btnClearFilter, "method 'onClickClearFilter'");
    clearFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickClearFilter();
      }
    });
  }

  @Override
  public void unbind() {
    ListWebLectureFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // View
    fragment.tvEmptyData = null;
    fragment.imbPrevDay = null;
    fragment.imbNextDay = null;
    fragment.tvDate = null;
    fragment.rvWebLecture = null;
    fragment.layoutCalendar = null;
    fragment.layoutFilters = null;
    fragment.filterContainer = null;
    fragment.viewOverlay = null;
    fragment.scrollFilter = null;
    fragment.viewStubPicker = null;

    // Listeners are removed through the private fields because the matching fragment fields were
    // nulled just above.
    prevDayView.setOnClickListener(null);
    prevDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    clearFilterView.setOnClickListener(null);
    clearFilterView = null;

    super.unbind();
  }
}
