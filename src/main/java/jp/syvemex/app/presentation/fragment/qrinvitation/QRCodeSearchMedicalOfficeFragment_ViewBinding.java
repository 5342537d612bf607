/*
 * Assigns the medical-office search screen's views to fields on its fragment and clears them on
 * unbind. Every lookup searches the source view by id and is required, except the no-result
 * layout. A layout missing a required id therefore throws at construction. A layout without the
 * no-result layout just leaves that field null. No clicks are bound here, so unbind only nulls
 * fields and then releases the base bindings.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;
import jp.syvemex.app.presentation.widget.HintSpinner;

public final class QRCodeSearchMedicalOfficeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRCodeSearchMedicalOfficeFragment target;

  @UiThread
  public QRCodeSearchMedicalOfficeFragment_ViewBinding(QRCodeSearchMedicalOfficeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType casts to the named class. A view of another class makes the call
    // throw IllegalStateException instead of a ClassCastException.
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
    target.hsPrefecture = Utils.findRequiredViewAsType(source, R.id.hs_prefecture, "field 'hsPrefecture'", HintSpinner.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'tvEmptyData'", TextView.class);
    // This is an optional lookup: layoutEmpty is null when the layout has no layout_no_result
    // view. Fragment code must check for null before using it.
    target.layoutEmpty = Utils.findOptionalViewAsType(source, R.id.layout_no_result, "field 'layoutEmpty'", LinearLayout.class);
    target.tvHospitalRegistration = Utils.findRequiredViewAsType(source, R.id.tv_hospital_registration, "field 'tvHospitalRegistration'", TextView.class);
    target.rvSearchMedicalOffice = Utils.findRequiredViewAsType(source, R.id.list_search_medical_office, "field 'rvSearchMedicalOffice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QRCodeSearchMedicalOfficeFragment target = this.target;
    // target doubles as the bound flag. The first unbind nulls it, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSearch = null;
    target.hsPrefecture = null;
    target.tvEmptyData = null;
    target.layoutEmpty = null;
    target.tvHospitalRegistration = null;
    target.rvSearchMedicalOffice = null;

    // The base binding is released after this class's own fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
