/*
 * Binds the user-search screen's labels, name inputs, their error labels and a no-result layout to
 * its fragment. Taps on two buttons go to the fragment's search and other handlers. Every lookup
 * is required, so a layout missing any of these ids throws during construction. The button views
 * are held in this binding, not on the fragment, so unbind can detach their listeners after
 * nulling the fragment's fields. unbind is valid once per binding.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QRCodeSearchUserFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRCodeSearchUserFragment target;

  /**
   * Holds the search button only for unbind; the fragment has no field for it.
   */
  private View viewSearch;

  private View viewOther;

  @UiThread
  public QRCodeSearchUserFragment_ViewBinding(final QRCodeSearchUserFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fields are assigned directly on the fragment, so they must not be private there.
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'", TextView.class);
    target.tvLastNameError = Utils.findRequiredViewAsType(source, R.id.tv_last_name_error, "field 'tvLastNameError'", TextView.class);
    target.tvFirstNameError = Utils.findRequiredViewAsType(source, R.id.tv_first_name_error, "field 'tvFirstNameError'", TextView.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.layoutNoResult = Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'layoutNoResult'", LinearLayout.class);
    // The search button is bound only for its click, so it is neither cast nor stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onClickSearch'");
    viewSearch = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a fast double tap runs onClickSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    // Same click-only pattern as the search button, calling onClickOther.
    view = Utils.findRequiredView(source, R.id.bt_other, "method 'onClickOther'");
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOther();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeSearchUserFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalName = null;
    target.tvHospitalAddress = null;
    target.tvLastNameError = null;
    target.tvFirstNameError = null;
    target.etLastName = null;
    target.etFirstName = null;
    target.layoutNoResult = null;

    // Clearing the listeners lets go of the anonymous classes that hold the fragment, so the views
    // no longer keep it reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewOther.setOnClickListener(null);
    viewOther = null;

    super.unbind();
  }
}
