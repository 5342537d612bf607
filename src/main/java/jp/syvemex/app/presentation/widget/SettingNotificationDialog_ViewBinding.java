/*
 * Binds SettingNotificationDialog's three optional wheel pickers and sends clicks on its back and
 * save buttons to the single onButtonDialogClicked handler. The buttons are required lookups and
 * are kept in backView and saveView, so unbind can clear their listeners after nulling the
 * pickers.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SettingNotificationDialog_ViewBinding implements Unbinder {
  private SettingNotificationDialog target;

  private View backView;

  private View saveView;

  @UiThread
  public SettingNotificationDialog_ViewBinding(SettingNotificationDialog target,
      View source) {
    this.target = target;

    // These lookups are optional, so a layout without type_notification, time or unit_time leaves
    // that picker null.
    target.wpNotification = Utils.findOptionalViewAsType(source, R.id.type_notification, "field 'wpNotification'", WheelPicker.class);
    target.wpTime = Utils.findOptionalViewAsType(source, R.id.time, "field 'wpTime'", WheelPicker.class);
    target.wpUnitTime = Utils.findOptionalViewAsType(source, R.id.unit_time, "field 'wpUnitTime'", WheelPicker.class);
    View view;
    // Both buttons share one handler; the clicked view v is passed along so the handler receives
    // which button was pressed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onButtonDialogClicked'");
    backView = view;
    // The listener is debounced: further clicks are ignored until the main thread runs its next
    // queued task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDialogClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onButtonDialogClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDialogClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingNotificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wpNotification = null;
    target.wpTime = null;
    target.wpUnitTime = null;

    // Listeners are detached before the references are dropped, so the buttons no longer hold a
    // path to the dialog.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
