/*
 * Binds a search header row's title and expand icon into its holder, requiring both views, and
 * nulls them again on unbind; a second unbind throws because the target reference is cleared the
 * first time.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class GroupSearchHeaderViewHolder_ViewBinding implements Unbinder {
  private GroupSearchHeaderViewHolder target;

  @UiThread
  public GroupSearchHeaderViewHolder_ViewBinding(GroupSearchHeaderViewHolder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // Must be an AppCompatImageView or subclass, otherwise the lookup throws even though the id is
    // present.
    target.ivExpend = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'ivExpend'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GroupSearchHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.ivExpend = null;
  }
}
