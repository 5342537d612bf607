/*
 * Binds a hospital name text view and a check button from a row into the holder and releases both
 * on unbind, so the holder stops referencing the row's views.
 */
package jp.syvemex.app.presentation.adapter.holder.reception;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListHospitalViewHolder_ViewBinding implements Unbinder {
  private ListHospitalViewHolder target;

  @UiThread
  public ListHospitalViewHolder_ViewBinding(ListHospitalViewHolder target, View source) {
    this.target = target;

    target.tvNameHospital = Utils.findRequiredViewAsType(source, R.id.tv_name_hospital, "field 'tvNameHospital'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", Button.class);
  }

  @Override
  public void unbind() {
    ListHospitalViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls the target, so the next one finds null
    // here and throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameHospital = null;
    target.btnCheck = null;
  }
}
