/*
 * Binds the suggestion text and its LinearLayout container for a drug search suggestion row into
 * the holder; unbind sets both fields to null and may run only once.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugSearchSuggestViewHolder_ViewBinding implements Unbinder {
  private DrugSearchSuggestViewHolder target;

  @UiThread
  public DrugSearchSuggestViewHolder_ViewBinding(DrugSearchSuggestViewHolder target, View source) {
    // Both lookups are optional: a layout lacking either id leaves that field null, and a view of
    // another class throws IllegalStateException.
    this.target = target;

    target.tvNameItem = Utils.findOptionalViewAsType(source, R.id.tv_name_search_suggest, "field 'tvNameItem'", TextView.class);
    target.layoutItem = Utils.findOptionalViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrugSearchSuggestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameItem = null;
    target.layoutItem = null;
  }
}
