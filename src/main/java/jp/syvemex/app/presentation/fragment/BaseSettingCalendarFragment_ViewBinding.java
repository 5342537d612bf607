/*
 * Binds the settings list of a calendar settings screen into the fragment after the base bindings,
 * and clears it on unbind.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class BaseSettingCalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseSettingCalendarFragment settingCalendarFragment;

  @UiThread
  public BaseSettingCalendarFragment_ViewBinding(BaseSettingCalendarFragment settingCalendarFragment,
      View source) {
    super(settingCalendarFragment, source);
    this.settingCalendarFragment = settingCalendarFragment;

    // Required: a layout without rv_settings makes binding throw an IllegalStateException instead
    // of leaving the field null.
    settingCalendarFragment.rvSettings = Utils.findRequiredViewAsType(source, R.id.rv_settings, "field 'rvSettings'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseSettingCalendarFragment settingCalendarFragment = this.settingCalendarFragment;
    if (settingCalendarFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.settingCalendarFragment = null;

    settingCalendarFragment.rvSettings = null;

    // Runs after the own field is cleared, so the parent then nulls the base fields on the same
    // fragment.
    super.unbind();
  }
}
