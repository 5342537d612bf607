/*
 * Binds a ListHospitalFragment's hospital list, sign-in container and check-in error text into its
 * fields, and makes btn_reload call onClickButtonReload through a debounced listener. unbind
 * clears the three fields, detaches the reload listener and then lets the base binding release its
 * part.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class ListHospitalFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ListHospitalFragment target;

  /**
   * The reload view gets no fragment field, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View viewReload;

  @UiThread
  public ListHospitalFragment_ViewBinding(final ListHospitalFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcvListHospital = Utils.findRequiredViewAsType(source, R.id.rcv_list_hospital, "field 'rcvListHospital'", RecyclerView.class);
    target.lnSignIn = Utils.findRequiredViewAsType(source, R.id.ln_signin, "field 'lnSignIn'", LinearLayout.class);
    target.tvErrCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_err_check_in, "field 'tvErrCheckIn'", TextView.class);
    // A missing btn_reload makes the constructor throw, with the quoted method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClickButtonReload'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonReload();
      }
    });
  }

  @Override
  public void unbind() {
    ListHospitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvListHospital = null;
    target.lnSignIn = null;
    target.tvErrCheckIn = null;

    viewReload.setOnClickListener(null);
    viewReload = null;

    super.unbind();
  }
}
