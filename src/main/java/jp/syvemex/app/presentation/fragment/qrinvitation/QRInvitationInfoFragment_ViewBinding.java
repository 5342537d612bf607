/*
 * Binds the invitation-info form's hospital label, name and kana inputs, their error labels and a
 * job-type spinner to its fragment. Taps on the spinner and on a create-QR button go to the
 * fragment's handlers. Each pair of name inputs shares one error label, so the fragment shows a
 * single message for either field of a pair. Every lookup is required and throws at construction
 * on a missing id. The two tappable views are kept here so unbind can detach them once, after the
 * fields are nulled.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.HintSpinner;

public final class QRInvitationInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRInvitationInfoFragment target;

  /**
   * Holds the spinner view a second time, as a plain View, only for removing its listener in
   * unbind.
   */
  private View viewJobType;

  private View viewCreateQr;

  @UiThread
  public QRInvitationInfoFragment_ViewBinding(final QRInvitationInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // A single error label serves both etFirstName and etLastName.
    target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'tvNameError'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    // The kana pair likewise shares one error label.
    target.tvNameKanaError = Utils.findRequiredViewAsType(source, R.id.tv_name_kana_error, "field 'tvNameKanaError'", TextView.class);
    target.etFirstNameKana = Utils.findRequiredViewAsType(source, R.id.et_first_name_kana, "field 'etFirstNameKana'", EditText.class);
    target.etLastNameKana = Utils.findRequiredViewAsType(source, R.id.et_last_name_kana, "field 'etLastNameKana'", EditText.class);
    target.tvJobError = Utils.findRequiredViewAsType(source, R.id.tv_job_type_error, "field 'tvJobError'", TextView.class);
    // The spinner is found once and serves as both the sJobType field and the click source. The
    // description names both uses so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.s_job_type, "field 'sJobType' and method 'onClickJobSpinner'");
    // castView throws IllegalStateException if the view at s_job_type is not a HintSpinner.
    target.sJobType = Utils.castView(view, R.id.s_job_type, "field 'sJobType'", HintSpinner.class);
    viewJobType = view;
    // Taps on the spinner reach onClickJobSpinner through a debounced click listener; no
    // item-selection listener is set here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJobSpinner();
      }
    });
    // The create-QR button is click-only and calls onClickGenerateQR.
    view = Utils.findRequiredView(source, R.id.btn_create_qr, "method 'onClickGenerateQR'");
    viewCreateQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGenerateQR();
      }
    });
  }

  @Override
  public void unbind() {
    QRInvitationInfoFragment target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospital = null;
    target.tvNameError = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.tvNameKanaError = null;
    target.etFirstNameKana = null;
    target.etLastNameKana = null;
    target.tvJobError = null;
    target.sJobType = null;

    // Detaching both listeners releases the fragment they captured.
    viewJobType.setOnClickListener(null);
    viewJobType = null;
    viewCreateQr.setOnClickListener(null);
    viewCreateQr = null;

    super.unbind();
  }
}
