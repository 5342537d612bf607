/*
 * Butter Knife binding for SelectItemHolder that binds the item's text and check icon views and
 * releases them on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SelectItemHolder_ViewBinding implements Unbinder {
  private SelectItemHolder holder;

  @UiThread
  public SelectItemHolder_ViewBinding(final SelectItemHolder holder, View source) {
    this.holder = holder;
    // tvTitle is bound to tv_content, not tv_title; both lookups are required and throw if a view
    // is missing.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvTitle'", TextView.class);
    holder.imvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'imvCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SelectItemHolder holder = this.holder;
    // A repeated unbind finds no holder and throws, so callers must unbind each binding exactly
    // once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.tvTitle = null;
    holder.imvCheck = null;
  }
}
