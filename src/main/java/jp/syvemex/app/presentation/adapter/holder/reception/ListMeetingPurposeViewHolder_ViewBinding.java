/*
 * Binds a name text view and a check icon from a list row into the holder and nulls both on
 * unbind. Both lookups are required.
 */
package jp.syvemex.app.presentation.adapter.holder.reception;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListMeetingPurposeViewHolder_ViewBinding implements Unbinder {
  private ListMeetingPurposeViewHolder target;

  @UiThread
  public ListMeetingPurposeViewHolder_ViewBinding(ListMeetingPurposeViewHolder target,
      View source) {
    this.target = target;

    // The tvName field is read from the view with ID tv_name_drug; renaming that ID in the layout
    // makes this required lookup throw at construction.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_drug, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ListMeetingPurposeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
  }
}
