/*
 * Lets the user enter a notification email address, confirm it and submit it through the
 * presenter. The send menu button runs Saripaar validation on the email field. On failure, an
 * error dialog is shown for one failed rule type, chosen in a fixed priority. On success, a
 * confirm dialog shows the trimmed address, and its yes button submits the address.
 * `showConfirmMessage` shows a "sent" dialog whose yes button returns `RESULT_OK` to the calling
 * activity and finishes it. The presenter is attached in `onCreate` and detached in `onDestroy`,
 * so it spans the whole fragment lifetime rather than one view.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import app.di.FragmentNavigator
import app.zalleno.EmailPresenter
import app.view.contract.ConfirmView
import butterknife.BindView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.rule.EmailRule
import com.mobsandgeeks.saripaar.rule.LengthRule
import com.mobsandgeeks.saripaar.rule.NotEmptyRule
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setMenuItemActionView
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

class NotifyMailAddFragment : BaseFragment(), ConfirmView, Validator.ValidationListener {

  /**
   * Created in `onViewCreated`, so `validate` must not run before that point or the `lateinit`
   * access throws.
   */
  private lateinit var validator: Validator

  /**
   * Saripaar reads these annotations when validating. The dialog text shown on failure comes from
   * the fixed ids in `onValidationFailed`, not from the error object.
   */
  @BindView
  @NotEmpty(messageResId = R.string.AP5007_VALIDATION_1_1)
  @Length(max = 64, messageResId = R.string.AP5007_VALIDATION_1_2)
  @com.mobsandgeeks.saripaar.annotation.Email(messageResId = R.string.AP5007_VALIDATION_1_3)
  lateinit var edtEmail: EditText

  @BindView
  lateinit var tvLabel1: TextView

  lateinit var presenter: EmailPresenter

  /**
   * The presenter picks the label text through `showConfirm` and `hideConfirm`; both need the view
   * to be bound.
   */
  override fun showConfirm() {
    tvLabel1.text = getString(R.string.AP5007_LBL_1_1)
  }

  fun showConfirmSend(mailAddress: String) {
    // No dialog is shown if the fragment has no context, for example when it is detached.
    context?.let { context ->
      CommonAlertDialog(context, 2)
        .setYesListener { dialog ->
          onConfirmSend(this, mailAddress, dialog)
        }
        .setContentText(String.format(getString(R.string.COMMON_CONFIRM_SEND), mailAddress))
        .apply { show() }
    }
  }

  override fun showConfirmMessage(mailAddress: String) {
    context?.let { context ->
      CommonAlertDialog(context, 1)
        .setYesListener { dialog ->
          onSendSuccess(this, dialog)
        }
        .setContentRes(R.string.COMMON_SENDED)
        .apply { show() }
    }
  }

  override fun inject(appComponent: FragmentNavigator) {
    appComponent.showNotifyMailAdd(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.presenter.attachView(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflateView(R.layout.fragment_notify_mail_add)
  }

  override fun onDestroy() {
    this.presenter.detachView()
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Validator
    validator = Validator(this)
    validator.setValidationListener(this)

    // Passes the host activity's intent to the presenter, or null when there is no activity.
    presenter.handleIntent(activity?.intent)
  }

  override fun hideConfirm() {
    tvLabel1.text = getString(R.string.AP5007_LBL_1_2)
  }

  override fun onValidationFailed(errors: MutableList<ValidationError>?) {
    // Only the first error's rules are checked, in the order NotEmpty, then Length, then Email.
    // The `return` inside the inline `forEach` leaves `onValidationFailed` entirely, so at most
    // one dialog appears. If NotEmpty and Email both fail, only the NotEmpty message is shown.
    errors?.firstOrNull()?.failedRules?.let { rules ->
      rules.forEach { rule ->
        if (rule is NotEmptyRule) {
          showErrorDialog(this, R.string.AP5007_VALIDATION_1_1)
          return
        }
      }
    }
    errors?.firstOrNull()?.failedRules?.let { rules ->
      rules.forEach { rule ->
        if (rule is LengthRule) {
          showErrorDialog(this, R.string.AP5007_VALIDATION_1_2)
          return
        }
      }
    }
    errors?.firstOrNull()?.failedRules?.let { rules ->
      rules.forEach { rule ->
        if (rule is EmailRule) {
          showErrorDialog(this, R.string.AP5007_VALIDATION_1_3)
          return
        }
      }
    }
  }

  override fun onValidationSucceeded() {
    // The trimmed text is what the user confirms and what is later submitted.
    showConfirmSend(edtEmail.text.trim().toString())
  }

  override fun setupHeaderBar(headerBar: CommonToolbar) {
    // A missing intent is treated like an update: `AP5007_TITLE_2` is used when the intent is null
    // or the `KEY_IS_UPDATE_MAIL` extra is true.
    if (activity?.intent == null || activity?.intent!!.getBooleanExtra(
        "KEY_IS_UPDATE_MAIL",
        false
      )
    ) {
      headerBar.setTitleText(R.string.AP5007_TITLE_2)
    } else {
      headerBar.setTitleText(R.string.AP5007_TITLE)
    }
    headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
    headerBar.setNavigationOnClickListener { view -> closeScreen(this, view) }
    headerBar.inflateMenu(R.menu.notify_mail_add)
    // Index 0 is the first item of the menu inflated just above, so the menu must be inflated
    // before this call.
    headerBar.setMenuItemActionView(0, R.layout.view_menu_btn_send)
    headerBar.setMenuItemActionClickListener(0) { view -> onSendClicked(this, view) }
    updateHeaderBarIfNeeded(headerBar)
  }

  companion object {

    private fun showErrorDialog(
      fragment: NotifyMailAddFragment,
      @StringRes message: Int
    ) {
      fragment.context?.let {
        CommonAlertDialog(
          it,
          1
        )
          .setContentRes(message)
          .show()
      }
    }

    private fun onSendClicked(
      fragment: NotifyMailAddFragment,
      view: View?
    ) {
      validateInput(fragment)
    }

    private fun validateInput(fragment: NotifyMailAddFragment) {
      fragment.validator.validate()
    }

    private fun onConfirmSend(
      fragment: NotifyMailAddFragment,
      mailAddress: String,
      dialog: Dialog
    ) {
      // The confirm dialog is dismissed before the presenter submits the address.
      dialog.dismiss()
      fragment.presenter.submitEmail(mailAddress)
    }

    private fun closeScreen(
      fragment: NotifyMailAddFragment,
      view: View?
    ) {
      fragment.activity?.finish()
    }

    private fun onSendSuccess(
      fragment: NotifyMailAddFragment,
      dialog: Dialog
    ) {
      dialog.dismiss()
      val intent = Intent()
      // An empty intent is returned, so the caller learns only that the send succeeded.
      fragment.activity?.setResult(Activity.RESULT_OK, intent)
      fragment.activity?.finish()
    }
  }

}
