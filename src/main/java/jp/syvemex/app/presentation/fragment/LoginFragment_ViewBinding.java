/*
 * Binds the login form fields into the fragment and wires the change-password text and send-mail
 * view to fragment click handlers. Six form views are required or binding throws, while the terms
 * text is optional. Unbind clears the fields, detaches both listeners and then calls the base
 * unbind, and a second call throws because the fragment reference is already null.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment loginFragment;

  /**
   * Held only by this binding so unbind can remove the listener later.
   */
  private View tvChangePassword;

  private View viewSendMail;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment loginFragment, View source) {
    super(loginFragment, source);
    this.loginFragment = loginFragment;

    loginFragment.txtLoginId = Utils.findRequiredViewAsType(source, R.id.login_id, "field 'txtLoginId'", EditText.class);
    loginFragment.txtLoginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'txtLoginPass'", EditText.class);
    loginFragment.textError = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'textError'", TextView.class);
    loginFragment.checkShowPass = Utils.findRequiredViewAsType(source, R.id.check_show_password, "field 'checkShowPass'", AppCompatCheckBox.class);
    loginFragment.textCheckBox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'textCheckBox'", TextView.class);
    // Typed as TextView, so any TextView subclass with this id passes the type check.
    loginFragment.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginFragment.tvTerm = Utils.findOptionalViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    // Both click targets are required, so unbind can detach their listeners without null checks.
    View view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClickChangePass'");
    tvChangePassword = view;
    // The debouncing listener ignores a second tap arriving before it re-enables itself, so one
    // burst of taps calls onClickChangePass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginFragment.onClickChangePass();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_send_mail, "method 'onClickSendMail'");
    viewSendMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        loginFragment.onClickSendMail();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment loginFragment = this.loginFragment;
    if (loginFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.loginFragment = null;

    loginFragment.txtLoginId = null;
    loginFragment.txtLoginPass = null;
    loginFragment.textError = null;
    loginFragment.checkShowPass = null;
    loginFragment.textCheckBox = null;
    loginFragment.btnLogin = null;
    loginFragment.tvTerm = null;

    tvChangePassword.setOnClickListener(null);
    tvChangePassword = null;
    viewSendMail.setOnClickListener(null);
    viewSendMail = null;

    super.unbind();
  }
}
