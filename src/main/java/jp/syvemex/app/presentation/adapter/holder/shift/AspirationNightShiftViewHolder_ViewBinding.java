/*
 * Fills an AspirationNightShiftViewHolder with its parent layout, delete button, bottom line and
 * date text from the given view. It also reads a deleted-item color and a date string from that
 * view's resources. unbind clears only the four view fields; the color and the string stay on the
 * holder, since they reference no view.
 */
package jp.syvemex.app.presentation.adapter.holder.shift;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class AspirationNightShiftViewHolder_ViewBinding implements Unbinder {
  private AspirationNightShiftViewHolder target;

  @UiThread
  public AspirationNightShiftViewHolder_ViewBinding(AspirationNightShiftViewHolder target,
      View source) {
    this.target = target;

    target.lnlParent = Utils.findRequiredViewAsType(source, R.id.lnl_parent, "field 'lnlParent'", LinearLayout.class);
    target.btnDeleteAspiration = Utils.findRequiredViewAsType(source, R.id.btn_delete_aspiration, "field 'btnDeleteAspiration'", ImageView.class);
    // lineBottom is fetched as a plain View, so no type check happens for it.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.tvDateOffWork = Utils.findRequiredViewAsType(source, R.id.tv_date_off_work, "field 'tvDateOffWork'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    // Resource values are read once here, when the holder is bound, not each time a row is shown.
    target.colorItemDeleted = ContextCompat.getColor(context, R.color.ap8003_color_suggestion_deleted);
    target.textDate = res.getString(R.string.AP8003_DATE);

  }

  @Override
  public void unbind() {
    AspirationNightShiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnlParent = null;
    target.btnDeleteAspiration = null;
    target.lineBottom = null;
    target.tvDateOffWork = null;
  }
}
