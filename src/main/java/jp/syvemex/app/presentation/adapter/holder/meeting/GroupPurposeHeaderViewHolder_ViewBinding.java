/*
 * Binds the title text and indicator image of a GroupPurposeHeaderViewHolder from source, and
 * unbind releases both so the holder keeps no view references after it is cleared.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class GroupPurposeHeaderViewHolder_ViewBinding implements Unbinder {
  private GroupPurposeHeaderViewHolder target;

  @UiThread
  public GroupPurposeHeaderViewHolder_ViewBinding(GroupPurposeHeaderViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another class makes Utils throw
    // IllegalStateException naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GroupPurposeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIndicator = null;
  }
}
