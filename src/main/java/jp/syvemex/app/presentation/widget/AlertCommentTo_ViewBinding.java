/*
 * Binds AlertCommentTo's "not show" checkbox and its yes and cancel containers from a source view,
 * and releases them in unbind. All three lookups are optional, so any field may be null when the
 * layout lacks that id. unbind may be called only once.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class AlertCommentTo_ViewBinding implements Unbinder {
  private AlertCommentTo target;

  @UiThread
  public AlertCommentTo_ViewBinding(AlertCommentTo target, View source) {
    this.target = target;

    // An absent id is tolerated, but a view found under the id with a different class still fails
    // the cast with an exception.
    target.cbNotShow = Utils.findOptionalViewAsType(source, R.id.cb_not_show, "field 'cbNotShow'", AppCompatCheckBox.class);
    target.viewYes = Utils.findOptionalViewAsType(source, R.id.view_yes, "field 'viewYes'", LinearLayout.class);
    target.viewCancel = Utils.findOptionalViewAsType(source, R.id.view_cancel, "field 'viewCancel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlertCommentTo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later unbind call fails the check
    // above.
    this.target = null;

    target.cbNotShow = null;
    target.viewYes = null;
    target.viewCancel = null;
  }
}
