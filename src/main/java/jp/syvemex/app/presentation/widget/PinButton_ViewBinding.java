/*
 * Binds PinButton's pin icon and pin label from a source view and nulls them in unbind, which may
 * run only once.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PinButton_ViewBinding implements Unbinder {
  private PinButton target;

  @UiThread
  public PinButton_ViewBinding(PinButton target, View source) {
    this.target = target;

    // Both lookups are required, so a missing iv_pin or tv_pin, or one of the wrong class, throws
    // at construction.
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'ivPin'", AppCompatImageView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
  }

  @Override
  public void unbind() {
    PinButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Guards against a repeated unbind.
    this.target = null;

    target.ivPin = null;
    target.tvPin = null;
  }
}
