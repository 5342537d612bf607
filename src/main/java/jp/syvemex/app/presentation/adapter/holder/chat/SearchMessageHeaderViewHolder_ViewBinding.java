/*
 * Binds a search section header, which holds a title TextView and an image, into its holder.
 * unbind releases both views.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SearchMessageHeaderViewHolder_ViewBinding implements Unbinder {
  private SearchMessageHeaderViewHolder target;

  @UiThread
  public SearchMessageHeaderViewHolder_ViewBinding(SearchMessageHeaderViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are optional, so either field may be null if the header layout omits that id.
    target.tvHeader = Utils.findOptionalViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.imgHeader = Utils.findOptionalViewAsType(source, R.id.img_section_header, "field 'imgHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchMessageHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first, so unbind works once per binding and throws afterward.
    this.target = null;

    target.tvHeader = null;
    target.imgHeader = null;
  }
}
