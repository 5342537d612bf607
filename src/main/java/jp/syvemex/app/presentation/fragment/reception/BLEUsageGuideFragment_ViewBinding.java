/*
 * Wires the enable and cancel buttons of the layout passed as source into a BLEUsageGuideFragment.
 * The constructor looks up each view, stores it in the fragment's field and attaches a click
 * listener that calls the matching fragment handler. unbind reverses this. The binding keeps its
 * own reference to each clicked view, so unbind can still detach the listeners after the
 * fragment's fields are cleared, and a second unbind call throws.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class BLEUsageGuideFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BLEUsageGuideFragment target;

  private View viewBtnEnable;

  private View viewBtnCancel;

  @UiThread
  public BLEUsageGuideFragment_ViewBinding(final BLEUsageGuideFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, with the quoted text in its message, when the layout has no
    // btn_enable.
    view = Utils.findRequiredView(source, R.id.btn_enable, "method 'onClickBtnEnable'");
    target.btnEnable = Utils.castView(view, R.id.btn_enable, "field 'btnEnable'", AppCompatButton.class);
    viewBtnEnable = view;
    // Clicks are routed through DebouncingOnClickListener rather than calling the handler directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnEnable();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickBtnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnCancel();
      }
    });
  }

  @Override
  public void unbind() {
    BLEUsageGuideFragment target = this.target;
    // A repeated unbind stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnable = null;
    target.btnCancel = null;

    // Listeners are removed through the binding's own view references, since the fragment's fields
    // were just cleared.
    viewBtnEnable.setOnClickListener(null);
    viewBtnEnable = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;

    // The base binding's unbind runs after this class's own fields are released.
    super.unbind();
  }
}
