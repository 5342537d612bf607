package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import f.d;

import jp.syvemex.app.R;

public final class PinButton_ViewBinding implements Unbinder {
  private PinButton target;

  @UiThread
  public PinButton_ViewBinding(PinButton target, View source) {
    this.target = target;

    target.ivPin = d.e(source, R.id.iv_pin, "field 'ivPin'", AppCompatImageView.class);
    target.tvPin = d.e(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
  }

  @Override
  public void unbind() {
    PinButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPin = null;
    target.tvPin = null;
  }
}
