/*
 * Binds six required views of the product selection fragment: an add-drug container, a search
 * view, an error text, a search field and two lists. Taps on the add-drug view go to
 * onClickAddDrugs. Any missing id or wrong view type throws during construction, so every bound
 * field is non-null until unbind. unbind clears the six fields, detaches the one listener through
 * the stored view, then runs the base unbind; a second call throws.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class SelectProductFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectProductFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment has no field for this view.
   */
  private View viewTvAddDrug;

  @UiThread
  public SelectProductFragment_ViewBinding(final SelectProductFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is absent or the view is not of the given class.
    target.rlAddNewDrug = Utils.findRequiredViewAsType(source, R.id.rl_add_new_drug, "field 'rlAddNewDrug'", RelativeLayout.class);
    target.svAddDrugs = Utils.findRequiredViewAsType(source, R.id.sv_add_drugs, "field 'svAddDrugs'", CustomSearchView.class);
    target.tvErrMeeting = Utils.findRequiredViewAsType(source, R.id.tv_err_meeting, "field 'tvErrMeeting'", TextView.class);
    target.edtSearchProduct = Utils.findRequiredViewAsType(source, R.id.edt_search_product, "field 'edtSearchProduct'", EditText.class);
    target.rcvListProductName = Utils.findRequiredViewAsType(source, R.id.rcv_list_product_name, "field 'rcvListProductName'", RecyclerView.class);
    target.rcvListSuccessProduct = Utils.findRequiredViewAsType(source, R.id.rcv_list_success_product, "field 'rcvListSuccessProduct'", RecyclerView.class);
    viewTvAddDrug = Utils.findRequiredView(source, R.id.tv_add_drug, "method 'onClickAddDrugs'");
    // Debouncing drops a second tap arriving before the first is handled, so a double tap runs
    // onClickAddDrugs once.
    viewTvAddDrug.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddDrugs();
      }
    });
  }

  @Override
  public void unbind() {
    SelectProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddNewDrug = null;
    target.svAddDrugs = null;
    target.tvErrMeeting = null;
    target.edtSearchProduct = null;
    target.rcvListProductName = null;
    target.rcvListSuccessProduct = null;

    // Removing the listener breaks its reference to the fragment held by the view.
    viewTvAddDrug.setOnClickListener(null);
    viewTvAddDrug = null;

    super.unbind();
  }
}
