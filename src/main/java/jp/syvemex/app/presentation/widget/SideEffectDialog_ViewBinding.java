/*
 * Binds SideEffectDialog's allow checkbox, content text, allow and deny containers and yes label
 * from a source view. All five lookups are required, so construction throws if any id is missing
 * or has the wrong class. unbind nulls the five fields and may be called only once.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SideEffectDialog_ViewBinding implements Unbinder {
  private SideEffectDialog target;

  @UiThread
  public SideEffectDialog_ViewBinding(SideEffectDialog target, View source) {
    this.target = target;

    // The text passed here, for example "field 'cbAllow'", goes into the failure message, so an
    // error points at the missing id.
    target.cbAllow = Utils.findRequiredViewAsType(source, R.id.cb_allow, "field 'cbAllow'", AppCompatCheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutAllow = Utils.findRequiredViewAsType(source, R.id.layout_allow, "field 'layoutAllow'", FrameLayout.class);
    target.layoutDeny = Utils.findRequiredViewAsType(source, R.id.layout_deny, "field 'layoutDeny'", FrameLayout.class);
    target.tvBtnYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvBtnYes'", TextView.class);
  }

  @Override
  public void unbind() {
    SideEffectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind throws because target is now null.
    this.target = null;

    target.cbAllow = null;
    target.tvContent = null;
    target.layoutAllow = null;
    target.layoutDeny = null;
    target.tvBtnYes = null;
  }
}
