/*
 * Binds the share switch, the share level row and its label from the root view onto the fragment,
 * after the calendar settings parent binding has bound its shared views. unbind clears the three
 * fields in the same order and then calls the parent, so the parent's views are released last.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseSettingCalendarFragment_ViewBinding;

/**
 * It provides binding an element to a property.
 *
 */
public final class SettingShareStaffFragment_ViewBinding extends BaseSettingCalendarFragment_ViewBinding {
  private SettingShareStaffFragment target;

  @UiThread
  public SettingShareStaffFragment_ViewBinding(SettingShareStaffFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or has the wrong widget type, so all three fields
    // are non-null once the constructor returns.
    target.switchShareState = Utils.findRequiredViewAsType(source, R.id.switch_share, "field 'switchShareState'", SwitchCompat.class);
    target.layoutShareLevel = Utils.findRequiredViewAsType(source, R.id.layout_share_level, "field 'layoutShareLevel'", ConstraintLayout.class);
    target.tvShareLevel = Utils.findRequiredViewAsType(source, R.id.tv_share_level, "field 'tvShareLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingShareStaffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchShareState = null;
    target.layoutShareLevel = null;
    target.tvShareLevel = null;

    super.unbind();
  }
}
