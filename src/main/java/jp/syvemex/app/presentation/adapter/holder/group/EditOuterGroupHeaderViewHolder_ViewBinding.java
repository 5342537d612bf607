/*
 * Binds a header row's title text and expand icon into its holder; both lookups are required, so
 * the layout must contain both ids with matching view classes or construction throws, and unbind
 * nulls the two fields.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class EditOuterGroupHeaderViewHolder_ViewBinding implements Unbinder {
  private EditOuterGroupHeaderViewHolder target;

  @UiThread
  public EditOuterGroupHeaderViewHolder_ViewBinding(EditOuterGroupHeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivExpend = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'ivExpend'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    EditOuterGroupHeaderViewHolder target = this.target;
    // A second unbind finds target null here and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.ivExpend = null;
  }
}
