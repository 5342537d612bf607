/*
 * Gives an OtherPlanViewHolder its parent layout, date text and bottom line from the given view.
 * It adds a time-slot string array, a deleted-item color, and item and date strings from the
 * view's resources. unbind clears the three views only and throws if the binding was already
 * cleared.
 */
package jp.syvemex.app.presentation.adapter.holder.shift;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class OtherPlanViewHolder_ViewBinding implements Unbinder {
  private OtherPlanViewHolder target;

  @UiThread
  public OtherPlanViewHolder_ViewBinding(OtherPlanViewHolder target, View source) {
    this.target = target;

    target.lnlParent = Utils.findRequiredViewAsType(source, R.id.lnl_parent, "field 'lnlParent'", LinearLayout.class);
    target.tvDateOtherPlan = Utils.findRequiredViewAsType(source, R.id.tv_date_other_plan, "field 'tvDateOtherPlan'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");

    Context context = source.getContext();
    Resources res = context.getResources();

    // This is the same array resource that AspirationViewHolder_ViewBinding loads into
    // listTimeSlotOffDay.
    target.listTimeSlot = res.getStringArray(R.array.TIME_SLOT_OF_DAY);
    target.colorItemDeleted = ContextCompat.getColor(context, R.color.ap8003_color_suggestion_deleted);
    target.textItem = res.getString(R.string.AP8003_OTHER_PLAN_ITEM);
    target.textDate = res.getString(R.string.AP8003_DATE);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be nulled before the views are released.
    OtherPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnlParent = null;
    target.tvDateOtherPlan = null;
    target.lineBottom = null;
  }
}
