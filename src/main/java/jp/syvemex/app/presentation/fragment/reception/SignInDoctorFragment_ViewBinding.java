/*
 * Binds the doctor sign-in form. Four text fields and a confirm checkbox are plain field bindings.
 * The add button, job text, part text and checkbox row serve both as fields and as click targets,
 * while cancel has only a click handler. Each click view is kept in its own field so unbind can
 * detach exactly the listeners the constructor set. unbind clears the fragment's nine view fields,
 * then the five listeners, then calls the base unbind; a second call throws.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SignInDoctorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SignInDoctorFragment target;

  /**
   * Each view field here mirrors one listener set in the constructor and is nulled in unbind after
   * that listener is removed.
   */
  private View viewBtnAdd;

  private View viewTvJob;

  private View viewTvPart;

  private View viewLayoutCheckbox;

  private View viewBtnCancel;

  @UiThread
  public SignInDoctorFragment_ViewBinding(final SignInDoctorFragment target, View source) {
    super(target, source);

    this.target = target;

    // A reused local: each dual-purpose view is found once, cast to its field type, stored for
    // unbind, then given its listener.
    View view;
    target.edtSurname = Utils.findRequiredViewAsType(source, R.id.edt_surname, "field 'edtSurname'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtKanaSurname = Utils.findRequiredViewAsType(source, R.id.edt_kana_surname, "field 'edtKanaSurname'", EditText.class);
    target.edtKanaName = Utils.findRequiredViewAsType(source, R.id.edt_kana_name, "field 'edtKanaName'", EditText.class);
    target.cbConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cbConfirm'", CheckBox.class);
    // Found as a plain View first so one instance serves both the field and the click handler;
    // castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClickAdd'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // Debouncing ignores a second tap before the first is handled, so a double tap cannot run
    // onClickAdd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
    // The job text is both shown through tvJob and tappable; a tap forwards to
    // goToSelectJobScreen.
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'goToSelectJobScreen'");
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    viewTvJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSelectJobScreen();
      }
    });
    // Same pattern as the job text: the part text doubles as the trigger for
    // goToSelectPartsScreen.
    view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'goToSelectPartsScreen'");
    target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
    viewTvPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSelectPartsScreen();
      }
    });
    // The click handler sits on this row, not on cbConfirm; a tap on the row runs checkConfirm.
    view = Utils.findRequiredView(source, R.id.layout_checkbox, "field 'layoutCheckbox' and method 'checkConfirm'");
    target.layoutCheckbox = Utils.castView(view, R.id.layout_checkbox, "field 'layoutCheckbox'", LinearLayout.class);
    viewLayoutCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkConfirm();
      }
    });
    // Cancel has no fragment field, so only the raw view is kept, for detaching its listener.
    viewBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SignInDoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSurname = null;
    target.edtName = null;
    target.edtKanaSurname = null;
    target.edtKanaName = null;
    target.cbConfirm = null;
    target.btnAdd = null;
    target.tvJob = null;
    target.tvPart = null;
    target.layoutCheckbox = null;

    // Each listener captured the fragment; removing all five lets the views stop referencing it.
    // Their order does not matter since each only undoes its own view.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewTvJob.setOnClickListener(null);
    viewTvJob = null;
    viewTvPart.setOnClickListener(null);
    viewTvPart = null;
    viewLayoutCheckbox.setOnClickListener(null);
    viewLayoutCheckbox = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;

    super.unbind();
  }
}
