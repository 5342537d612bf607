/*
 * Binds the search text view and an optional arrow image into a history holder, and clears both on
 * unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SearchHistoryViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryViewHolder target;

  @UiThread
  public SearchHistoryViewHolder_ViewBinding(SearchHistoryViewHolder target, View source) {
    this.target = target;

    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", TextView.class);
    // Optional lookup: layouts without img_arrow_next leave this field null instead of failing, so
    // the holder must check it for null.
    target.imgArrowNext = Utils.findOptionalViewAsType(source, R.id.img_arrow_next, "field 'imgArrowNext'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSearch = null;
    target.imgArrowNext = null;
  }
}
