/*
 * Connects a SelectNightShiftNGFragment to its layout by filling the tvDay, tvNightShiftNGType,
 * edtReason and btnDelete fields. Three clickable views route taps to deleteNightShiftNg,
 * selectDayOffWork and selectNightShiftNGType. The clickable views are also remembered so that
 * unbind can detach their listeners after nulling the fragment fields. The base binding is unbound
 * last.
 */
package jp.syvemex.app.presentation.fragment.shift;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectNightShiftNGFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectNightShiftNGFragment target;

  /**
   * These View references exist only for unbind. Each pairs with one listener set up in the
   * constructor.
   */
  private View btnDeleteView;

  private View dayNightShiftNgView;

  private View nightShiftNgTypeView;

  @UiThread
  public SelectNightShiftNGFragment_ViewBinding(final SelectNightShiftNGFragment target, View source) {
    super(target, source);
    this.target = target;
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day_night_shift_ng, "field 'tvDay'", TextView.class);
    target.tvNightShiftNGType = Utils.findRequiredViewAsType(source, R.id.tv_night_shift_ng_type, "field 'tvNightShiftNGType'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason_night_shift_ng, "field 'edtReason'", EditText.class);
    // The delete button is looked up once and then cast for the field, so the click listener and
    // btnDelete point at the same TextView.
    View view = Utils.findRequiredView(source, R.id.btn_delete_night_shift_ng, "field 'btnDelete' and method 'deleteNightShiftNg'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete_night_shift_ng, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteNightShiftNg();
      }
    });
    // Tapping the day row calls the fragment's selectDayOffWork, as the description string records
    // for error messages.
    view = Utils.findRequiredView(source, R.id.rlt_day_night_shift_ng, "method 'selectDayOffWork'");
    dayNightShiftNgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDayOffWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_night_shift_ng_type, "method 'selectNightShiftNGType'");
    nightShiftNgTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectNightShiftNGType();
      }
    });
  }

  @Override
  public void unbind() {
    SelectNightShiftNGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDay = null;
    target.tvNightShiftNGType = null;
    target.edtReason = null;
    target.btnDelete = null;

    // Every listener is set to null before its view reference is dropped. Otherwise the views
    // would go on holding the fragment through the captured target.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    dayNightShiftNgView.setOnClickListener(null);
    dayNightShiftNgView = null;
    nightShiftNgTypeView.setOnClickListener(null);
    nightShiftNgTypeView = null;
    super.unbind();
  }
}
