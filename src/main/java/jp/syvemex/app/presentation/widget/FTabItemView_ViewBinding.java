/*
 * Binds the five child views of an FTabItemView tab: icon, badge text, label, warning icon and
 * red-dot icon. Every lookup is required, so a layout missing any of the five ids makes
 * construction throw an exception naming the field. unbind nulls all five and may be called only
 * once.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class FTabItemView_ViewBinding implements Unbinder {
  private FTabItemView target;

  @UiThread
  public FTabItemView_ViewBinding(FTabItemView target, View source) {
    this.target = target;

    // The text passed here, for example "field 'tabIcon'", goes into the error message for a
    // required lookup, so a failure shows which id was missing.
    target.tabIcon = Utils.findRequiredViewAsType(source, R.id.tab_icon, "field 'tabIcon'", AppCompatImageView.class);
    target.tabBadge = Utils.findRequiredViewAsType(source, R.id.tab_badge, "field 'tabBadge'", TextView.class);
    target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
    target.tabIconWarning = Utils.findRequiredViewAsType(source, R.id.tab_icon_warning, "field 'tabIconWarning'", AppCompatImageView.class);
    target.tabRedDot = Utils.findRequiredViewAsType(source, R.id.tab_red_dot, "field 'tabRedDot'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FTabItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the null check above reject a second unbind.
    this.target = null;

    target.tabIcon = null;
    target.tabBadge = null;
    target.tabText = null;
    target.tabIconWarning = null;
    target.tabRedDot = null;
  }
}
