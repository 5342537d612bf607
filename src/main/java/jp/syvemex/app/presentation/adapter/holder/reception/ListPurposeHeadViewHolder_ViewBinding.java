/*
 * Binds a ListPurposeHeadViewHolder's title text and drop-down image to views found under the
 * given root, then clears them in unbind. The constructor must run first, and unbind may run only
 * once.
 */
package jp.syvemex.app.presentation.adapter.holder.reception;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListPurposeHeadViewHolder_ViewBinding implements Unbinder {
  private ListPurposeHeadViewHolder target;

  @UiThread
  public ListPurposeHeadViewHolder_ViewBinding(ListPurposeHeadViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imvDropDown = Utils.findRequiredViewAsType(source, R.id.imv_dropdown, "field 'imvDropDown'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ListPurposeHeadViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imvDropDown = null;
  }
}
