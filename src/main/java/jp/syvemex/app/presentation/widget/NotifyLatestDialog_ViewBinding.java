/*
 * Binds NotifyLatestDialog's title, content, check and close labels, its allow and deny
 * containers, and an image. Six lookups are required and throw if their ids are missing; only the
 * image is optional and may stay null. unbind nulls all seven fields and rejects a second call.
 */
package jp.syvemex.app.presentation.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class NotifyLatestDialog_ViewBinding implements Unbinder {
  private NotifyLatestDialog target;

  @UiThread
  public NotifyLatestDialog_ViewBinding(NotifyLatestDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Field names differ from the ids here (tvBtnCheck comes from tv_check, tvBtnClose from
    // tv_close), so search the layout by id, not by field name.
    target.tvBtnCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvBtnCheck'", TextView.class);
    target.tvBtnClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvBtnClose'", TextView.class);
    target.layoutAllow = Utils.findRequiredViewAsType(source, R.id.layout_allow, "field 'layoutAllow'", FrameLayout.class);
    target.layoutDeny = Utils.findRequiredViewAsType(source, R.id.layout_deny, "field 'layoutDeny'", FrameLayout.class);
    // This is the only optional field in the dialog, so code that uses ivModal must check it for
    // null.
    target.ivModal = Utils.findOptionalViewAsType(source, R.id.iv_modal, "field 'ivModal'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotifyLatestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target so the check above fails if the binding is reused.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvBtnCheck = null;
    target.tvBtnClose = null;
    target.layoutAllow = null;
    target.layoutDeny = null;
    target.ivModal = null;
  }
}
