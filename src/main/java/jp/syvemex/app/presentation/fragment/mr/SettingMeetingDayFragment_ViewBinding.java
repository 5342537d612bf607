/*
 * Looks up nine views of a SettingMeetingDayFragment and stores them in its fields: a time-setting
 * container with its RecyclerView and an add row, and three option rows with their check images.
 * Every lookup is required, so a missing id or a wrong view class stops construction with an
 * IllegalStateException that names the field. No listeners are attached. unbind sets the nine
 * fields to null and then delegates to the base binding.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SettingMeetingDayFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingMeetingDayFragment target;

  @UiThread
  public SettingMeetingDayFragment_ViewBinding(SettingMeetingDayFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layoutTimeSetting = Utils.findRequiredViewAsType(source, R.id.layout_time_setting, "field 'layoutTimeSetting'", RelativeLayout.class);
    target.rvMeetingTime = Utils.findRequiredViewAsType(source, R.id.rv_meeting_time, "field 'rvMeetingTime'", RecyclerView.class);
    // layoutAddTimeRange is bound to the layout_add id, so the field name and the id differ.
    target.layoutAddTimeRange = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAddTimeRange'", RelativeLayout.class);
    target.layoutNoSetting = Utils.findRequiredViewAsType(source, R.id.layout_no_setting, "field 'layoutNoSetting'", RelativeLayout.class);
    target.layoutSettingNoAllDay = Utils.findRequiredViewAsType(source, R.id.layout_setting_no_all_day, "field 'layoutSettingNoAllDay'", RelativeLayout.class);
    target.layoutSettingTime = Utils.findRequiredViewAsType(source, R.id.layout_setting_time, "field 'layoutSettingTime'", RelativeLayout.class);
    // The three check images match the three option rows above by id, with no_setting,
    // setting_no_all_day and setting_time appearing in both.
    target.imvCheckNoSetting = Utils.findRequiredViewAsType(source, R.id.imv_check_no_setting, "field 'imvCheckNoSetting'", AppCompatImageView.class);
    target.imvCheckSettingNoAllDay = Utils.findRequiredViewAsType(source, R.id.imv_check_setting_no_all_day, "field 'imvCheckSettingNoAllDay'", AppCompatImageView.class);
    target.imvCheckSettingTime = Utils.findRequiredViewAsType(source, R.id.imv_check_setting_time, "field 'imvCheckSettingTime'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SettingMeetingDayFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first is what the null check above relies on to reject a second
    // unbind.
    this.target = null;

    // All nine fields set in the constructor are cleared here; keep this list in step with the
    // lookups.
    target.layoutTimeSetting = null;
    target.rvMeetingTime = null;
    target.layoutAddTimeRange = null;
    target.layoutNoSetting = null;
    target.layoutSettingNoAllDay = null;
    target.layoutSettingTime = null;
    target.imvCheckNoSetting = null;
    target.imvCheckSettingNoAllDay = null;
    target.imvCheckSettingTime = null;

    super.unbind();
  }
}
