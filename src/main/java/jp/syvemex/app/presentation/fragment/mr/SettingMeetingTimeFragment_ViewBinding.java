/*
 * Binds four views from the fragment's root into the fragment's fields and clears those fields on
 * unbind. Each lookup is required and typed, so a missing id or a view of another class makes the
 * constructor throw before the fragment can use any of them.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SettingMeetingTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingMeetingTimeFragment target;

  @UiThread
  public SettingMeetingTimeFragment_ViewBinding(SettingMeetingTimeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvHospitalRejectHoliday = Utils.findRequiredViewAsType(source, R.id.tv_hospital_reject_holiday, "field 'tvHospitalRejectHoliday'", TextView.class);
    target.swRejectHoliday = Utils.findRequiredViewAsType(source, R.id.sw_reject_holiday, "field 'swRejectHoliday'", SwitchCompat.class);
    target.rvMeetingTime = Utils.findRequiredViewAsType(source, R.id.rv_meeting_time_week, "field 'rvMeetingTime'", RecyclerView.class);
    target.tvEditHeader = Utils.findRequiredViewAsType(source, R.id.tv_edit_header, "field 'tvEditHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the null check and the field clearing share one reference while
    // this.target is reset first, which also makes a repeated unbind throw.
    SettingMeetingTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalRejectHoliday = null;
    target.swRejectHoliday = null;
    target.rvMeetingTime = null;
    target.tvEditHeader = null;

    super.unbind();
  }
}
