/*
 * Attaches five views of a doctor list row to the holder: an avatar of the app's own
 * CircleImageView type, two text views, the row container and a check icon. Each lookup is by
 * resource ID within source and is cast to the declared type. unbind drops every reference, so the
 * holder no longer keeps the row's views alive.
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
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class ListDoctorViewHolder_ViewBinding implements Unbinder {
  private ListDoctorViewHolder target;

  @UiThread
  public ListDoctorViewHolder_ViewBinding(ListDoctorViewHolder target, View source) {
    this.target = target;

    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.tvNameDoctor = Utils.findRequiredViewAsType(source, R.id.tv_name_doctor, "field 'tvNameDoctor'", TextView.class);
    target.tvNamePart = Utils.findRequiredViewAsType(source, R.id.tv_name_part, "field 'tvNamePart'", TextView.class);
    target.rlItemDoctor = Utils.findRequiredViewAsType(source, R.id.rl_item_doctor, "field 'rlItemDoctor'", RelativeLayout.class);
    // The view found at iv_check must be an AppCompatImageView or a subclass of it, or this lookup
    // throws.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ListDoctorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.tvNameDoctor = null;
    target.tvNamePart = null;
    target.rlItemDoctor = null;
    target.ivCheck = null;
  }
}
