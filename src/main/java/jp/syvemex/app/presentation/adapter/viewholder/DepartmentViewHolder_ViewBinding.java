/*
 * Binds a department row's name text, top and bottom divider views, item layout and check icon to
 * the holder. It also copies a gray color and the "all" label string from resources into the
 * holder. unbind releases only the view references; colorGray and textAll are plain values and
 * stay set.
 */
package jp.syvemex.app.presentation.adapter.viewholder;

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

public final class DepartmentViewHolder_ViewBinding implements Unbinder {
  private DepartmentViewHolder holder;

  @UiThread
  public DepartmentViewHolder_ViewBinding(DepartmentViewHolder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // viewTop and viewBottom use the untyped lookup, so they are stored as plain View references
    // and no cast check is applied.
    holder.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    holder.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    holder.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    holder.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", AppCompatImageView.class);
    // The color and string are resolved against the context of the row's own view.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns the resolved color int on old and new API levels alike.
    holder.colorGray = ContextCompat.getColor(context, R.color.ap7013_bg_item);
    holder.textAll = res.getString(R.string.AP7013_ALL);
  }

  @Override
  public void unbind() {
    DepartmentViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.viewTop = null;
    holder.viewBottom = null;
    holder.llItem = null;
    holder.imvCheck = null;
  }
}
