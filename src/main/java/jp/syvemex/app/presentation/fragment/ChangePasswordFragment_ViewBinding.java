/*
 * Binds the two email fields of a password change screen and wires four required views to click
 * handlers on the fragment: the layout, the send-mail view, the change button and the back button.
 * Each listener is a debouncing wrapper that calls one fragment method, and each wired view is
 * kept in a private field so unbind can detach its listener. Unbind clears the text fields,
 * removes all four listeners, then lets the base binding clear its fields.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ChangePasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChangePasswordFragment changePasswordFragment;

  private View layoutChangePassword;

  private View viewSendMail;

  private View btnChangePassword;

  private View btnBack;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment changePasswordFragment,
      View source) {
    super(changePasswordFragment, source);
    this.changePasswordFragment = changePasswordFragment;

    // Both are required, so a layout missing either id fails here before any listener is attached.
    changePasswordFragment.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    changePasswordFragment.etConfirmedMail = Utils.findRequiredViewAsType(source, R.id.et_email_confirm, "field 'etConfirmedMail'", EditText.class);
    // Every click target uses findRequiredView, so these fields are non-null after construction
    // and unbind can use them without a null check.
    layoutChangePassword = Utils.findRequiredView(source, R.id.layout_change_password, "method 'onClickLayoutChangePassword'");
    layoutChangePassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        changePasswordFragment.onClickLayoutChangePassword();
      }
    });
    viewSendMail = Utils.findRequiredView(source, R.id.view_send_mail, "method 'onClickSendMail'");
    viewSendMail.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        changePasswordFragment.onClickSendMail();
      }
    });
    btnChangePassword = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onClickChangePass'");
    btnChangePassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        changePasswordFragment.onClickChangePass();
      }
    });
    btnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        changePasswordFragment.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment changePasswordFragment = this.changePasswordFragment;
    if (changePasswordFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.changePasswordFragment = null;

    changePasswordFragment.etEmail = null;
    changePasswordFragment.etConfirmedMail = null;

    // Each anonymous listener captures the fragment, so detaching it stops the view from
    // referencing the fragment after unbind.
    layoutChangePassword.setOnClickListener(null);
    layoutChangePassword = null;
    viewSendMail.setOnClickListener(null);
    viewSendMail = null;
    btnChangePassword.setOnClickListener(null);
    btnChangePassword = null;
    btnBack.setOnClickListener(null);
    btnBack = null;

    super.unbind();
  }
}
