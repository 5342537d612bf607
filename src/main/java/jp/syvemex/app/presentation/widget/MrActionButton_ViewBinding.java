/*
 * Binds MrActionButton's icon, label and divider from a source view and releases them on unbind.
 * All three lookups are required, so construction fails if any id is missing from the layout.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MrActionButton_ViewBinding implements Unbinder {
  private MrActionButton target;

  @UiThread
  public MrActionButton_ViewBinding(MrActionButton target, View source) {
    this.target = target;

    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", AppCompatImageView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    // The divider is taken as a plain View, so any view class under view_divider is accepted; only
    // a missing id throws.
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    MrActionButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind throws because target is now null.
    this.target = null;

    target.ivButton = null;
    target.tvButton = null;
    target.divider = null;
  }
}
