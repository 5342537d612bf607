/*
 * Wires a DepartmentShiftViewHolder to the name text, top and bottom views, item layout and check
 * image inside the given view. It reads a gray color and an "all" label from that view's context.
 * The resource values are fixed at bind time; unbind clears the five view references and throws if
 * called again.
 */
package jp.syvemex.app.presentation.adapter.holder.shift;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DepartmentShiftViewHolder_ViewBinding implements Unbinder {
  private DepartmentShiftViewHolder target;

  @UiThread
  public DepartmentShiftViewHolder_ViewBinding(DepartmentShiftViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // viewTop and viewBottom are fetched as plain Views, without a type check.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", AppCompatImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    // The context of source is used, so the color and string follow that view's resources.
    target.colorGray = ContextCompat.getColor(context, R.color.ap7013_bg_item);
    target.textAll = res.getString(R.string.AP7013_ALL);
  }

  @Override
  public void unbind() {
    DepartmentShiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.viewTop = null;
    target.viewBottom = null;
    target.llItem = null;
    target.imvCheck = null;
  }
}
