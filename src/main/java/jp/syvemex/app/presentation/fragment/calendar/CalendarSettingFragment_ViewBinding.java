/*
 * Binds the calendar settings screen's value labels and their row layouts onto
 * CalendarSettingFragment; unbind clears every one of them before BaseFragment_ViewBinding clears
 * its own. Each label, such as tvStartWeek, is paired with a row layout, such as layoutStartWeek.
 * The pairs cover start of week, block contents count, preview count and the month and week font
 * sizes, and there are further rows for external calendars, own plans and group plans. No click
 * listeners are attached here, so unbind only has fields to null.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class CalendarSettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding has already been
   * released.
   */
  private CalendarSettingFragment target;

  @UiThread
  public CalendarSettingFragment_ViewBinding(CalendarSettingFragment target, View source) {
    // Runs first so the base class's views are bound before this screen's fields.
    super(target, source);

    this.target = target;

    // Every field here uses Utils.findRequiredViewAsType except layoutSettingGroupPlan, which uses Utils.findOptionalViewAsType. Keep the helper
    // paired with its field when editing.
    target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
    // A missing id, or a view that is not a TextView, makes this throw with the field named from
    // the quoted string, so keep that string matched to the field name when renaming.
    target.tvBlockContentsNum = Utils.findRequiredViewAsType(source, R.id.tv_block_content_number, "field 'tvBlockContentsNum'", TextView.class);
    target.tvPreviewNum = Utils.findRequiredViewAsType(source, R.id.tv_preview_number, "field 'tvPreviewNum'", TextView.class);
    target.tvTitleFontSizeMonth = Utils.findRequiredViewAsType(source, R.id.tv_title_font_size_month, "field 'tvTitleFontSizeMonth'", TextView.class);
    target.tvTitleFontSizeWeek = Utils.findRequiredViewAsType(source, R.id.tv_title_font_size_week, "field 'tvTitleFontSizeWeek'", TextView.class);
    target.tvFontSizeMonth = Utils.findRequiredViewAsType(source, R.id.tv_font_size_month, "field 'tvFontSizeMonth'", TextView.class);
    target.tvFontSizeWeek = Utils.findRequiredViewAsType(source, R.id.tv_font_size_week, "field 'tvFontSizeWeek'", TextView.class);
    target.layoutStartWeek = Utils.findRequiredViewAsType(source, R.id.layout_start_week, "field 'layoutStartWeek'", RelativeLayout.class);
    target.layoutBlockContentNumber = Utils.findRequiredViewAsType(source, R.id.layout_block_content_number, "field 'layoutBlockContentNumber'", RelativeLayout.class);
    target.layoutPreviewNumber = Utils.findRequiredViewAsType(source, R.id.layout_preview_number, "field 'layoutPreviewNumber'", RelativeLayout.class);
    target.layoutFontSizeMonth = Utils.findRequiredViewAsType(source, R.id.layout_font_size_month, "field 'layoutFontSizeMonth'", RelativeLayout.class);
    target.layoutFontSizeWeek = Utils.findRequiredViewAsType(source, R.id.layout_font_size_week, "field 'layoutFontSizeWeek'", RelativeLayout.class);
    target.layoutSettingExternalCalendar = Utils.findRequiredViewAsType(source, R.id.layout_setting_external_calendar, "field 'layoutSettingExternalCalendar'", RelativeLayout.class);
    target.layoutSettingMyPlan = Utils.findRequiredViewAsType(source, R.id.layout_setting_my_plan, "field 'layoutSettingMyPlan'", RelativeLayout.class);
    // Bound through Utils.findOptionalViewAsType, unlike the other rows.
    target.layoutSettingGroupPlan = Utils.findOptionalViewAsType(source, R.id.layout_setting_group_plan, "field 'layoutSettingGroupPlan'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CalendarSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field; a field bound above but left out here would keep
    // referencing its view after unbind.
    target.tvStartWeek = null;
    target.tvBlockContentsNum = null;
    target.tvPreviewNum = null;
    target.tvTitleFontSizeMonth = null;
    target.tvTitleFontSizeWeek = null;
    target.tvFontSizeMonth = null;
    target.tvFontSizeWeek = null;
    target.layoutStartWeek = null;
    target.layoutBlockContentNumber = null;
    target.layoutPreviewNumber = null;
    target.layoutFontSizeMonth = null;
    target.layoutFontSizeWeek = null;
    target.layoutSettingExternalCalendar = null;
    target.layoutSettingMyPlan = null;
    target.layoutSettingGroupPlan = null;

    super.unbind();
  }
}
