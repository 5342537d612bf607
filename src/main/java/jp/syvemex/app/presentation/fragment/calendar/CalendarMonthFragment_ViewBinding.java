/*
 * Adds the month grid, header and plan-preview views on top of the tab bindings from
 * CalendarCommonTabFragment_ViewBinding, whose constructor runs first through super. All five
 * lookups here are optional and leave a field null when the layout lacks its id. unbind clears
 * these fields, then super.unbind clears the picker stub and week view and continues up to
 * BaseFragment_ViewBinding.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.calendarpicker.CalendarHeaderView;

public final class CalendarMonthFragment_ViewBinding extends CalendarCommonTabFragment_ViewBinding {
  /**
   * Its own typed reference, separate from the superclass's, so each level checks and clears its
   * own state in unbind.
   */
  private CalendarMonthFragment target;

  @UiThread
  public CalendarMonthFragment_ViewBinding(CalendarMonthFragment target, View source) {
    super(target, source);

    this.target = target;

    target.headerLayout = Utils.findOptionalViewAsType(source, R.id.layout_header, "field 'headerLayout'", CalendarHeaderView.class);
    target.rvCalendarMonth = Utils.findOptionalViewAsType(source, R.id.rv_calendar_month, "field 'rvCalendarMonth'", RecyclerView.class);
    target.rvCalendarPreview = Utils.findOptionalViewAsType(source, R.id.rv_plan_preview, "field 'rvCalendarPreview'", RecyclerView.class);
    target.planPreviewLayout = Utils.findOptionalViewAsType(source, R.id.bs_plan_preview, "field 'planPreviewLayout'", RelativeLayout.class);
    target.tvEmptyPreview = Utils.findOptionalViewAsType(source, R.id.tv_empty_preview, "field 'tvEmptyPreview'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarMonthFragment target = this.target;
    // Checked before super.unbind runs, so a repeat call throws here without touching superclass
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.rvCalendarMonth = null;
    target.rvCalendarPreview = null;
    target.planPreviewLayout = null;
    target.tvEmptyPreview = null;

    super.unbind();
  }
}
