/*
 * Wires seven child views of a status-history row into the holder by resource ID, including a
 * nested RecyclerView, and releases them on unbind. Each lookup fails with an
 * IllegalStateException if the ID is absent from source or the view has a different type, so the
 * layout and the field types must stay in step. unbind clears the holder reference first, so a
 * second call throws instead of silently succeeding.
 */
package jp.syvemex.app.presentation.adapter.holder.qrinvitation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class QRUserStatusHistoryViewHolder_ViewBinding implements Unbinder {
  private QRUserStatusHistoryViewHolder target;

  @UiThread
  public QRUserStatusHistoryViewHolder_ViewBinding(QRUserStatusHistoryViewHolder target,
      View source) {
    this.target = target;

    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvMedicalOffice = Utils.findRequiredViewAsType(source, R.id.tv_medical_office, "field 'tvMedicalOffice'", TextView.class);
    target.btnQRGenerate = Utils.findRequiredViewAsType(source, R.id.btnQRGenerate, "field 'btnQRGenerate'", Button.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // The nested list is only looked up here; its adapter and layout manager are not set by this
    // class.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_status, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QRUserStatusHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlInfo = null;
    target.tvUserName = null;
    target.tvHistory = null;
    target.tvMedicalOffice = null;
    target.btnQRGenerate = null;
    target.ivNext = null;
    target.rvHistory = null;
  }
}
