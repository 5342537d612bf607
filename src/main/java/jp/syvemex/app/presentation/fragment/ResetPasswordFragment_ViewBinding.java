/*
 * Binds the reset-password form: two password inputs, three HintSpinner fields for year, month and
 * day, and a list of error labels become fragment fields. The change-password, back and send-mail
 * views each call their own fragment method through debouncing listeners. The error labels are
 * bound last, as one list. unbind clears every field, detaches the three listeners and throws if
 * run twice.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.HintSpinner;

public final class ResetPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ResetPasswordFragment target;

    private View viewChangePassword;
    private View viewBack;
    private View viewSendMail;

    @UiThread
    public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
        target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", TextInputEditText.class);
        // Year, month and day are three separate spinners; each must be a HintSpinner or the
        // lookup throws.
        target.sYear = Utils.findRequiredViewAsType(source, R.id.s_year, "field 'sYear'", HintSpinner.class);
        target.sMonth = Utils.findRequiredViewAsType(source, R.id.s_month, "field 'sMonth'", HintSpinner.class);
        target.sDay = Utils.findRequiredViewAsType(source, R.id.s_day, "field 'sDay'", HintSpinner.class);
        // The btn_change_password view calls onClickResetPassword.
        view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onClickResetPassword'");
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickResetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickBack();
            }
        });
        // view_send_mail is bound as a plain View, since only its click is used.
        view = Utils.findRequiredView(source, R.id.view_send_mail, "method 'onClickSendMail'");
        viewSendMail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickSendMail();
            }
        });
        // The three error labels are gathered into one list in the order password, password
        // confirm, date of birth, so get(0) is the password error and get(2) the date-of-birth
        // error. listFilteringNull drops nulls, but each lookup is required and throws rather than
        // returning null, so the list holds all three.
        target.errorView = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'errorView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_password_confirm_error, "field 'errorView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_dob_error, "field 'errorView'", TextView.class)});
    }

    @Override
    public void unbind() {
        ResetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.etPassword = null;
        target.etPasswordConfirm = null;
        target.sYear = null;
        target.sMonth = null;
        target.sDay = null;
        // Only the list reference is dropped; the labels themselves are left as they are.
        target.errorView = null;

        // Listeners are detached in the order they were attached.
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSendMail.setOnClickListener(null);
        viewSendMail = null;

        super.unbind();
    }
}
