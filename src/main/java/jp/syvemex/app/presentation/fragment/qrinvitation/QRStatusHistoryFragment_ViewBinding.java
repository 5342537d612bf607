/*
 * Binds the status-history screen's detail labels, avatar and history list to its fragment. Taps
 * on the add-status button go to onClickAddStatus. The avatar container is the only optional
 * lookup: it is null on layouts without it, while any other missing id throws at construction.
 * unbind nulls the fields, detaches the button's listener, then releases the base bindings; a
 * second call throws.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class QRStatusHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRStatusHistoryFragment target;

  /**
   * Kept only so unbind can remove the add-status listener.
   */
  private View viewAddStatus;

  @UiThread
  public QRStatusHistoryFragment_ViewBinding(final QRStatusHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMedicalOffice = Utils.findRequiredViewAsType(source, R.id.tv_medical_office, "field 'tvMedicalOffice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This is an optional lookup, so vAvatarContainer can be null and fragment code must check
    // before using it.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // The avatar is required even though its container is optional. A layout without the container
    // must still provide iv_avatar, or construction throws.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.rvHistoryStatus = Utils.findRequiredViewAsType(source, R.id.rv_history_status, "field 'rvHistoryStatus'", RecyclerView.class);
    // The add-status button is bound only for its click and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_add_status, "method 'onClickAddStatus'");
    viewAddStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddStatus();
      }
    });
  }

  @Override
  public void unbind() {
    QRStatusHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalOffice = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.rvHistoryStatus = null;

    // Removing the listener drops the anonymous class holding the fragment.
    viewAddStatus.setOnClickListener(null);
    viewAddStatus = null;

    super.unbind();
  }
}
