/*
 * Binds the name, address and status text views of an office search row into the holder and nulls
 * them on unbind. All three lookups are required: a row layout missing any of these IDs makes
 * construction throw, naming the field from its description string.
 */
package jp.syvemex.app.presentation.adapter.holder.qrinvitation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class SearchQRMedicalOfficeViewHolder_ViewBinding implements Unbinder {
  private SearchQRMedicalOfficeViewHolder target;

  @UiThread
  public SearchQRMedicalOfficeViewHolder_ViewBinding(SearchQRMedicalOfficeViewHolder target,
      View source) {
    this.target = target;

    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    target.officeAddress = Utils.findRequiredViewAsType(source, R.id.tv_office_address, "field 'officeAddress'", TextView.class);
    target.officeStatus = Utils.findRequiredViewAsType(source, R.id.tv_office_status, "field 'officeStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled while the holder is still reachable for clearing
    // its view fields.
    SearchQRMedicalOfficeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeName = null;
    target.officeAddress = null;
    target.officeStatus = null;
  }
}
