/*
 * Binds a PeopleSeenSectionViewHolder's section title and indicator image, and nulls both on
 * unbind. Both lookups are required, so a section layout missing either id makes construction
 * throw.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PeopleSeenSectionViewHolder_ViewBinding implements Unbinder {
  private PeopleSeenSectionViewHolder target;

  @UiThread
  public PeopleSeenSectionViewHolder_ViewBinding(PeopleSeenSectionViewHolder target, View source) {
    this.target = target;

    // Both views use findRequiredViewAsType, so a missing id or wrong class raises an error that
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PeopleSeenSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIndicator = null;
  }
}
