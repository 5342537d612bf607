/*
 * Binds a list row's title and content text views into its holder. unbind clears both fields and
 * drops the holder, so the binding can be released only once.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListAspirationViewHolder_ViewBinding implements Unbinder {
  private ListAspirationViewHolder target;

  @UiThread
  public ListAspirationViewHolder_ViewBinding(ListAspirationViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or wrong view type throws during construction and
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ListAspirationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first means a repeated unbind throws instead of nulling again.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
