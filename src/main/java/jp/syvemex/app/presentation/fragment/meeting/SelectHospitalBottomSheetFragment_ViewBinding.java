/*
 * Binds a SelectHospitalBottomSheetFragment to its hospital list and routes the done and cancel
 * buttons to onDone and onCancel through debounced listeners. It implements Unbinder directly
 * instead of extending the base fragment binding, so neither the constructor nor unbind makes a
 * super call.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;

public final class SelectHospitalBottomSheetFragment_ViewBinding implements Unbinder {

  private SelectHospitalBottomSheetFragment target;

  /**
   * Kept only so unbind can detach the listeners from the done and cancel buttons, which have no
   * fragment field.
   */
  private View viewDone;

  private View viewCancel;

  @UiThread
  public SelectHospitalBottomSheetFragment_ViewBinding(final SelectHospitalBottomSheetFragment fragment,
      View source) {
    this.target = fragment;

    fragment.lvHospital = Utils.findRequiredViewAsType(source, R.id.lv_hospital, "field 'lvHospital'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDone'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SelectHospitalBottomSheetFragment target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHospital = null;

    // After the listeners are cleared nothing more is released, because there is no base binding
    // to chain to.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
