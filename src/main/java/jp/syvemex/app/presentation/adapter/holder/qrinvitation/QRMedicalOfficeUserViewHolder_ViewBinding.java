/*
 * Looks up three child views of an inflated row by resource ID and stores them straight into the
 * holder's fields, then clears them again on unbind. The constructor must run on the UI thread
 * with the row view as source. unbind works once per binding, and a second call throws an
 * IllegalStateException.
 */
package jp.syvemex.app.presentation.adapter.holder.qrinvitation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class QRMedicalOfficeUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private QRMedicalOfficeUserViewHolder target;

  @UiThread
  public QRMedicalOfficeUserViewHolder_ViewBinding(QRMedicalOfficeUserViewHolder target,
      View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.btnQRGenerate = Utils.findRequiredViewAsType(source, R.id.btnQRGenerate, "field 'btnQRGenerate'", Button.class);
    target.btnViewStatus = Utils.findRequiredViewAsType(source, R.id.btnViewStatus, "field 'btnViewStatus'", Button.class);
  }

  @Override
  public void unbind() {
    QRMedicalOfficeUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.btnQRGenerate = null;
    target.btnViewStatus = null;
  }
}
