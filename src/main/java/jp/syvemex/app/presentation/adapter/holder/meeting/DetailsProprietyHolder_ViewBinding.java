/*
 * Wires a DetailsProprietyHolder to its row layout: the constructor looks up three views in source
 * and stores them on the holder, and unbind nulls them again. Unbind works once; a second call
 * finds target already null and throws.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DetailsProprietyHolder_ViewBinding implements Unbinder {
  private DetailsProprietyHolder target;

  @UiThread
  public DetailsProprietyHolder_ViewBinding(DetailsProprietyHolder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    target.tvContentCheck = Utils.findRequiredViewAsType(source, R.id.tv_content_information, "field 'tvContentCheck'", TextView.class);
    target.cbPropriety = Utils.findRequiredViewAsType(source, R.id.cb_information, "field 'cbPropriety'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DetailsProprietyHolder target = this.target;
    // Guards against a double unbind: this.target is cleared on the next line, so any later call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.tvContentCheck = null;
    target.cbPropriety = null;
  }
}
