/*
 * Binds ModalDialog's accept and later buttons (text and container), left and right images, close
 * icon and bottom view from a source view, and nulls them on unbind. Every lookup is optional, so
 * any of the eight fields may be null when its id is absent from the layout in use. unbind works
 * only once.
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

public final class ModalDialog_ViewBinding implements Unbinder {
  private ModalDialog target;

  @UiThread
  public ModalDialog_ViewBinding(ModalDialog target, View source) {
    this.target = target;

    // An optional lookup returns null for a missing id but still throws if the view it finds is
    // not the requested class.
    target.tvAccept = Utils.findOptionalViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvLater = Utils.findOptionalViewAsType(source, R.id.tv_later, "field 'tvLater'", TextView.class);
    target.layoutAccept = Utils.findOptionalViewAsType(source, R.id.layout_accept, "field 'layoutAccept'", FrameLayout.class);
    target.layoutLater = Utils.findOptionalViewAsType(source, R.id.layout_later, "field 'layoutLater'", FrameLayout.class);
    target.ivModalLeft = Utils.findOptionalViewAsType(source, R.id.iv_modal_left, "field 'ivModalLeft'", ImageView.class);
    target.ivModalRight = Utils.findOptionalViewAsType(source, R.id.iv_modal_right, "field 'ivModalRight'", ImageView.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // This is a plain findViewById with no type check, so viewBottom is a bare View. A missing id
    // gives null here, just as with the optional lookups.
    target.viewBottom = source.findViewById(R.id.view_bottom);
  }

  @Override
  public void unbind() {
    ModalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent, so a second unbind throws.
    this.target = null;

    target.tvAccept = null;
    target.tvLater = null;
    target.layoutAccept = null;
    target.layoutLater = null;
    target.ivModalLeft = null;
    target.ivModalRight = null;
    target.ivClose = null;
    target.viewBottom = null;
  }
}
