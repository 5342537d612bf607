/*
 * Finds ConfirmMrRequestDialog's title, submit and cancel text views in its content view and drops
 * them in unbind. Every lookup is optional, so dialog code must handle any of the three being
 * null. No click handlers are attached here.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ConfirmMrRequestDialog_ViewBinding implements Unbinder {
  private ConfirmMrRequestDialog target;

  @UiThread
  public ConfirmMrRequestDialog_ViewBinding(ConfirmMrRequestDialog target, View source) {
    this.target = target;

    // These ids are camel-case, such as tvTitle, unlike the snake-case ids used elsewhere, so any
    // rename must match the layout exactly.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubmit = Utils.findOptionalViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvCancel = Utils.findOptionalViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmMrRequestDialog target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvCancel = null;
  }
}
