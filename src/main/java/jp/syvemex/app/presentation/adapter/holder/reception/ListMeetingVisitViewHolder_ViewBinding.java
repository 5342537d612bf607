/*
 * Puts a row container, a name text view and a check icon from a visit-list row into the holder,
 * and removes them on unbind. The same three IDs and types appear in the product-name binding.
 */
package jp.syvemex.app.presentation.adapter.holder.reception;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListMeetingVisitViewHolder_ViewBinding implements Unbinder {
  private ListMeetingVisitViewHolder target;

  @UiThread
  public ListMeetingVisitViewHolder_ViewBinding(ListMeetingVisitViewHolder target, View source) {
    this.target = target;

    target.rlItemDrug = Utils.findRequiredViewAsType(source, R.id.rl_item_drug, "field 'rlItemDrug'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_drug, "field 'tvName'", TextView.class);
    // Required and cast to AppCompatImageView, so a plain ImageView at iv_check would make this
    // throw.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ListMeetingVisitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemDrug = null;
    target.tvName = null;
    target.ivCheck = null;
  }
}
