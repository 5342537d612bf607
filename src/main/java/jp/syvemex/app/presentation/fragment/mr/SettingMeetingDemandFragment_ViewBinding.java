/*
 * Binds the single RecyclerView of a SettingMeetingDemandFragment into rcvSettingDemand, and sets
 * it back to null in unbind before the base unbind runs.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SettingMeetingDemandFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingMeetingDemandFragment target;

  @UiThread
  public SettingMeetingDemandFragment_ViewBinding(SettingMeetingDemandFragment target, View source) {
    super(target, source);

    this.target = target;

    // This is a required lookup, so a layout without rcv_setting_demand, or with another view
    // class under that id, throws here.
    target.rcvSettingDemand = Utils.findRequiredViewAsType(source, R.id.rcv_setting_demand, "field 'rcvSettingDemand'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingMeetingDemandFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcvSettingDemand = null;

    super.unbind();
  }
}
