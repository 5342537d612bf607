/*
 * Binds the header text, section image, warning layout and warning text of a
 * HeaderViewHolderRegisterAspirationShift from the given view. It loads three warning strings, for
 * add, delete and update, from the view's resources. unbind clears only the four views and fails
 * on a repeated call.
 */
package jp.syvemex.app.presentation.adapter.holder.shift;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class HeaderViewHolderRegisterAspirationShift_ViewBinding implements Unbinder {
  private HeaderViewHolderRegisterAspirationShift target;

  @UiThread
  public HeaderViewHolderRegisterAspirationShift_ViewBinding(
      HeaderViewHolderRegisterAspirationShift target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_section_header, "field 'imgHeader'", ImageView.class);
    target.lnlWarning = Utils.findRequiredViewAsType(source, R.id.lnl_warning, "field 'lnlWarning'", LinearLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);

    // Only strings are needed here, so just the Resources are taken from the context, without
    // ContextCompat.
    Resources res = source.getContext().getResources();

    target.txtAddWarning = res.getString(R.string.AP8003_ADD_WARNING);
    target.txtDeleteWarning = res.getString(R.string.AP8003_DELETE_WARNING);
    target.txtUpdateWarning = res.getString(R.string.AP8003_UPDATE_WARNING);
  }

  @Override
  public void unbind() {
    HeaderViewHolderRegisterAspirationShift target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The warning strings are left in place; they are plain text and keep no view alive.
    target.tvHeader = null;
    target.imgHeader = null;
    target.lnlWarning = null;
    target.tvWarning = null;
  }
}
