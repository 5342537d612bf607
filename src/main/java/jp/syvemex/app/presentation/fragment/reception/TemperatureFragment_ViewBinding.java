/*
 * Binds the temperature fragment's views. Display texts, the logo and two layouts use optional
 * lookups. Four tappable views use required lookups: the scan button, the temperature selector
 * text, cancel and yes. Optional fields may be null when the layout lacks their id, so the
 * fragment must check them, while a missing tappable view throws during construction. Each
 * tappable view is cast to its field type, stored for unbind and given a debounced listener that
 * forwards to one fragment method. unbind clears all thirteen fields, removes the four listeners,
 * then runs the base unbind.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class TemperatureFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TemperatureFragment target;

  private View viewBtnGetTemperature;

  private View viewTvSelectTemperature;

  private View viewBtnCancel;

  private View viewBtnYes;

  @UiThread
  public TemperatureFragment_ViewBinding(final TemperatureFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookup: a layout without tv_Name_Hospital leaves tvNameHospital null instead of
    // failing; a view of the wrong type still throws.
    target.tvNameHospital = Utils.findOptionalViewAsType(source, R.id.tv_Name_Hospital, "field 'tvNameHospital'", TextView.class);
    target.tvTitleTemperature = Utils.findOptionalViewAsType(source, R.id.tv_title_temperature, "field 'tvTitleTemperature'", TextView.class);
    target.tvWarningTemperature = Utils.findOptionalViewAsType(source, R.id.tv_warning_temperature, "field 'tvWarningTemperature'", TextView.class);
    // Required lookup: an absent btn_get_temperature throws here, and castView then throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_get_temperature, "method 'startScan'");
    target.btnGetTemperature = Utils.castView(view, R.id.btn_get_temperature, "field 'btnGetTemperature'", Button.class);
    viewBtnGetTemperature = view;
    // Debounced, so a quick double tap on the scan button runs startScan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startScan();
      }
    });
    // The selector text is both a field and a tap target forwarding to onClickSelectTemperature.
    view = Utils.findRequiredView(source, R.id.tv_select_temperature, "method 'onClickSelectTemperature'");
    target.tvSelectTemperature = Utils.castView(view, R.id.tv_select_temperature, "field 'tvSelectTemperature'", TextView.class);
    viewTvSelectTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectTemperature();
      }
    });
    // These optional lookups each read the same source tree on their own, so their position among
    // the required ones does not change the result.
    target.tvTitleGetTemperature = Utils.findOptionalViewAsType(source, R.id.tv_title_get_temperature, "field 'tvTitleGetTemperature'", TextView.class);
    target.tvErrTemperature = Utils.findOptionalViewAsType(source, R.id.tv_err_temperature, "field 'tvErrTemperature'", TextView.class);
    // Cancel and yes follow the same find, cast, store, listen steps as the scan button.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onClickYes'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    viewBtnYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYes();
      }
    });
    target.imvLogo = Utils.findOptionalViewAsType(source, R.id.imv_logo, "field 'imvLogo'", ImageView.class);
    // The cast is to LinearLayoutCompat, so the view at these ids must be that class or a
    // subclass, or the lookup throws even though it is optional.
    target.lnSelectTemperature = Utils.findOptionalViewAsType(source, R.id.ln_select_temperature, "field 'lnSelectTemperature'", LinearLayoutCompat.class);
    target.lnTemperature = Utils.findOptionalViewAsType(source, R.id.ln_temperature, "field 'lnTemperature'", LinearLayoutCompat.class);
    target.tvDataTemperature = Utils.findOptionalViewAsType(source, R.id.tv_data_temperature, "field 'tvDataTemperature'", TextView.class);
  }

  @Override
  public void unbind() {
    TemperatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameHospital = null;
    target.tvTitleTemperature = null;
    target.tvWarningTemperature = null;
    target.btnGetTemperature = null;
    target.tvSelectTemperature = null;
    target.tvTitleGetTemperature = null;
    target.tvErrTemperature = null;
    target.btnCancel = null;
    target.btnYes = null;
    target.imvLogo = null;
    target.lnSelectTemperature = null;
    target.lnTemperature = null;
    target.tvDataTemperature = null;

    // The stored views are still valid here, since only the fragment's fields were nulled above,
    // so each listener can be removed through them.
    viewBtnGetTemperature.setOnClickListener(null);
    viewBtnGetTemperature = null;
    viewTvSelectTemperature.setOnClickListener(null);
    viewTvSelectTemperature = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnYes.setOnClickListener(null);
    viewBtnYes = null;

    // The base unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
