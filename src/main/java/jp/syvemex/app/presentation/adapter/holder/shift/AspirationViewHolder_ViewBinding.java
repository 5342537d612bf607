/*
 * Attaches an AspirationViewHolder's parent layout, title and date texts and bottom line, all
 * found in the given view. It also loads two time-slot string arrays, a deleted-item color, and
 * date, comma and all-day strings from the view's resources. unbind nulls only the four views and
 * refuses a second call.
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

public final class AspirationViewHolder_ViewBinding implements Unbinder {
  private AspirationViewHolder target;

  @UiThread
  public AspirationViewHolder_ViewBinding(AspirationViewHolder target, View source) {
    this.target = target;

    target.lnlParent = Utils.findRequiredViewAsType(source, R.id.lnl_parent, "field 'lnlParent'", LinearLayout.class);
    target.tvTitleAspiration = Utils.findRequiredViewAsType(source, R.id.tv_title_aspiration, "field 'tvTitleAspiration'", TextView.class);
    target.tvDateAspiration = Utils.findRequiredViewAsType(source, R.id.tv_date_aspiration, "field 'tvDateAspiration'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");

    Context context = source.getContext();
    Resources res = context.getResources();

    // The arrays, color and strings are resolved once per binding and stay on the holder after
    // unbind, since they hold no views.
    target.listTimeSlotOffDay = res.getStringArray(R.array.TIME_SLOT_OF_DAY);
    target.listTimeSlotWorkPlan = res.getStringArray(R.array.AP8006_TIME_SLOT_OF_DAY);
    target.colorItemDeleted = ContextCompat.getColor(context, R.color.ap8003_color_suggestion_deleted);
    target.textDate = res.getString(R.string.AP8003_DATE);
    target.textComma = res.getString(R.string.AP8006_COMMA);
    target.textAllDay = res.getString(R.string.AP8006_ALL_DAY);
  }

  @Override
  public void unbind() {
    AspirationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnlParent = null;
    target.tvTitleAspiration = null;
    target.tvDateAspiration = null;
    target.lineBottom = null;
  }
}
