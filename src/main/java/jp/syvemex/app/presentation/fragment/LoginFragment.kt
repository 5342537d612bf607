/*
 * Drives a login screen in which an id field and a password field are checked by annotation-based
 * validation before the presenter is asked to log in. A tap on the login button disables the
 * button and runs the validator. If validation succeeds, the fragment hides the keyboard, calls
 * presenter.login with the text the watchers have already stripped of spaces, and shows progress.
 * If validation fails, the button is enabled again and the first message is shown. The presenter
 * reports back through showFile or handleError, and each of these paths dismisses the progress.
 * The presenter is attached in onCreate and detached in onDestroy, and the keyboard watcher has
 * this fragment as its listener only between onResume and onPause.
 */
package jp.syvemex.app.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import app.util.AppEnvironment
import app.util.setBooleanPref

import butterknife.BindView
import butterknife.OnClick

import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty

import callback.FileView

import java.net.ConnectException
import java.net.UnknownHostException

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.hideKeyboardOnTouch
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.sendMail
import jp.syvemex.app.common.extension.setClearIconListener
import jp.syvemex.app.common.extension.setClickableLink
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.presentation.activity.ChangePasswordActivity
import jp.syvemex.app.presentation.activity.LoginActivity
import jp.syvemex.app.presentation.activity.SplashActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog

import app.meeting4.ApprovalStatus
import app.group.contents.LoginPresenter
import app.screenmenu.UserRepository
import app.di.FragmentNavigator
import ui.layout.KeyboardWatcher
import ui.layout.LayoutListener
import logging.Logger

/**
 * Implements FileView so the presenter can call showFile and handleError, ValidationListener to
 * receive the validator's outcome, and LayoutListener so the keyboard watcher can report layout
 * changes through onLayoutChanged.
 */
class LoginFragment : BaseFragment(), FileView, Validator.ValidationListener, LayoutListener {

    /**
     * Enforced when the login button is tapped: empty text or more than 64 characters produces the
     * matching message resource.
     */
    @BindView
    @Length(max = 64, messageResId = R.string.AP6002_VALIDATE_ID_MAX)
    @NotEmpty(messageResId = R.string.AP6002_VALIDATE_ID_EMPTY)
    lateinit var txtLoginId: EditText

    /**
     * Same rules as the id field, but with a limit of 24 characters.
     */
    @BindView
    @Length(max = 24, messageResId = R.string.AP6002_VALIDATE_PASSWORD_MAX)
    @NotEmpty(messageResId = R.string.AP6002_VALIDATE_PASSWORD_EMPTY)
    lateinit var txtLoginPass: EditText

    @BindView
    lateinit var btnLogin: TextView

    @BindView
    lateinit var checkShowPass: AppCompatCheckBox

    @BindView
    lateinit var textCheckBox: TextView

    @BindView
    lateinit var textError: TextView

    /**
     * Nullable, so initView sets up the privacy link only when this view is present.
     */
    @BindView
    @JvmField var tvTerm: TextView? = null
    private var sessionManager: KeyboardWatcher? = null
    /**
     * Taken from the hosting activity's intent extra KEY_DATA. When true, a successful login opens
     * SplashActivity with checkLogout instead of returning RESULT_OK.
     */
    private var logoutRequested = false

    /**
     * Created in initView and first used by the login button's click listener, so it exists before
     * any tap can reach it.
     */
    lateinit var validator: Validator
    /**
     * Must already be assigned when onCreate runs, because onCreate calls attachView on it.
     */
    lateinit var presenter: LoginPresenter

    @OnClick
    fun onClickChangePass() {
        startActivity(Intent(context, ChangePasswordActivity::class.java))
    }

    @OnClick
    fun onClickSendMail() {
        sendMail()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // activity!! throws if the fragment is not attached when onCreate runs.
        sessionManager = KeyboardWatcher(activity!!)
        if (activity?.intent?.extras != null) {
            // A missing key defaults to false, and the elvis operator also covers a null extras
            // bundle.
            logoutRequested = activity!!.intent.extras?.getBoolean("KEY_DATA", false) ?: false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_login, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Posted to the view's queue, so the watcher starts only after onViewCreated has returned.
        view.post { resumeSession() }
    }

    override fun onDestroy() {
        presenter.detachView()
        // Pairs with the start call in resumeSession.
        sessionManager?.stop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener while paused keeps onLayoutChanged from reaching the presenter in
        // the background; onResume sets it again.
        sessionManager?.listener = null
    }

    override fun onResume() {
        super.onResume()
        sessionManager?.listener = this
    }

    private fun initView() {
        hideKeyboardOnTouch()
        // Applies the checkbox's initial state to the password field before any listener is
        // attached.
        updatePasswordVisibility()

        textCheckBox.setOnClickListener {
            // Changing isChecked in code also fires the checked-change listener below, so a label
            // tap runs updatePasswordVisibility twice with the same result.
            checkShowPass.isChecked = !checkShowPass.isChecked
            updatePasswordVisibility()
        }
        checkShowPass.setOnCheckedChangeListener { _, _ ->
            updatePasswordVisibility()
        }

        val editIdLogin = txtLoginId
        editIdLogin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {
                // Any edit hides the error line left from a previous attempt.
                textError.visibility = View.INVISIBLE

                // Spaces are not allowed in the login id
                if (editIdLogin.text.toString().isNotEmpty() && editIdLogin.text.toString()
                        .contains(" ")
                ) {
                    // setText re-enters this callback with text that has no spaces, so the nested
                    // call does nothing further and the outer one then moves the cursor to the
                    // end. For example, typing "ab c" leaves "abc" with the cursor at 3.
                    editIdLogin.setText(editIdLogin.text.toString().replace(" ", ""))
                    if (editIdLogin.text?.isNotEmpty() == true) {
                        editIdLogin.setSelection(editIdLogin.text.length)
                    }
                }

                // Shows the cancel icon at the right end only while the field holds text.
                if (s != null && s.isNotEmpty()) {
                    editIdLogin.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            editIdLogin.context,
                            R.drawable.ic_cancel_18dp
                        ), null
                    )
                } else {
                    editIdLogin.setCompoundDrawables(null, null, null, null)
                }
            }
        })

        editIdLogin.setClearIconListener {
            editIdLogin.setText("")
            editIdLogin.requestFocus()
        }

        // Focus changes also toggle the icon, so only a focused, non-empty field shows it.
        editIdLogin.setOnFocusChangeListener { _, focus ->
            if (focus && editIdLogin.text.isNotEmpty()) {
                editIdLogin.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(editIdLogin.context, R.drawable.ic_cancel_18dp),
                    null
                )
            } else {
                editIdLogin.setCompoundDrawables(null, null, null, null)
            }
        }

        val editLoginPass = txtLoginPass
        editLoginPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {
                textError.visibility = View.INVISIBLE
                // Editing the password resets both fields from the error background that
                // handleError sets.
                txtLoginPass.setBackgroundResource(R.drawable.ap6002_bg_login)
                txtLoginId.setBackgroundResource(R.drawable.ap6002_bg_login)

                // Spaces are not allowed in the password
                if (editLoginPass.text.toString().isNotEmpty() && editLoginPass.text.toString()
                        .contains(" ")
                ) {
                    // Uses the same space stripping and cursor move as the id field.
                    editLoginPass.setText(editLoginPass.text.toString().replace(" ", ""))
                    if (editLoginPass.text?.isNotEmpty() == true) {
                        editLoginPass.setSelection(editLoginPass.text.length)
                    }
                }

                if (s != null && s.isNotEmpty()) {
                    editLoginPass.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            editLoginPass.context,
                            R.drawable.ic_cancel_18dp
                        ), null
                    )
                } else {
                    editLoginPass.setCompoundDrawables(null, null, null, null)
                }
            }
        })

        editLoginPass.setClearIconListener {
            editLoginPass.setText("")
            editLoginPass.requestFocus()
        }

        editLoginPass.setOnFocusChangeListener { _, focus ->
            if (focus && editLoginPass.text.isNotEmpty()) {
                editLoginPass.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(editLoginPass.context, R.drawable.ic_cancel_18dp),
                    null
                )
            } else {
                editLoginPass.setCompoundDrawables(null, null, null, null)
            }
        }

        btnLogin.setOnClickListener {
            // The button is re-enabled only in onValidationFailed, showFile and handleError, so
            // further taps do nothing while a validation or login is pending.
            if (btnLogin.isEnabled) {
                btnLogin.isEnabled = false
                validator.validate()
            }
            // Runs on every tap; losing focus makes the focus listeners remove both cancel icons.
            txtLoginId.clearFocus()
            txtLoginPass.clearFocus()
        }

        // Reads the validation annotations on this fragment's fields; onValidationSucceeded and
        // onValidationFailed receive the result.
        validator = Validator(this)
        validator.setValidationListener(this)

        tvTerm?.let {
            val key = getString(R.string.PRIVACY_LOGIN)
            val value = getString(R.string.PRIVACY_PART)
            it.setClickableLink(key, value, R.color.common_white) {
                openUrlFromFragment(getString(R.string.PRIVACY_LINK))
            }
        }
    }

    override fun onLayoutChanged(rootX: Int, offset: Int) {
        // Only rootX is forwarded; offset is not used.
        presenter.fetchHeightKeyboard(rootX)
    }

    private fun updatePasswordVisibility() {
        // Unchecked masks the password, while HideReturnsTransformationMethod shows it as plain
        // text.
        if (!checkShowPass.isChecked) {
            txtLoginPass.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            txtLoginPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // A focused field gets its cursor put back at the end after the swap; an unfocused field
        // loses its cancel icon.
        if (txtLoginPass.isFocused) {
            txtLoginPass.setSelection(txtLoginPass.length())
        } else {
            txtLoginPass.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun resumeSession() {
        if (sessionManager != null) {
            sessionManager!!.start()
        }
    }

    override fun onValidationSucceeded() {
        hideKeyboard(txtLoginPass)
        // The progress shown next stays until showFile or handleError dismisses it.
        presenter.login(
            txtLoginId.text.toString(),
            txtLoginPass.text.toString()
        )
        showProgress()
    }

    override fun onValidationFailed(errors: MutableList<ValidationError>) {
        // Enabled again so the user can correct the fields and tap the button again.
        btnLogin.isEnabled = true
        // Only the first error is considered: it is toasted when its text contains the
        // QR_ERROR_NOT_EXISTED string, otherwise it is shown in the inline error text.
        if (errors.iterator().hasNext()) {
            val message = errors.iterator().next().getCollatedErrorMessage(context)
            val mail = getString(R.string.QR_ERROR_NOT_EXISTED)
            if (message.contains(mail)) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            } else {
                textError.text = message
                textError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * WEB ends the attempt on this screen with a dialog whose button opens the user update URL.
     * Any other status leaves the screen only once UserRepository.observeUser completes.
     */
    override fun showFile(status: ApprovalStatus) {
        when (status) {
            ApprovalStatus.WEB -> {
                dismissProgress()
                btnLogin.isEnabled = true

                context?.let { ctx ->
                    CommonAlertDialog(ctx, 1)
                        .setYesListener {
                            it.dismiss()

                            val url = getString(R.string.LOGIN_USER_UPDATE_INFO_URL)
                            openUrlFromFragment(url)
                        }
                        .setContentRes(R.string.ERROR_PROVISIONAL_ACCOUNT).show()
                }
            }
            else -> {
                // The activity finishes only after observeUser completes; an error is logged,
                // the progress is dismissed and the login button is enabled again.
                UserRepository.observeUser()
                    .doOnComplete {
                        dismissProgress()
                        // With no logout request, the caller receives RESULT_OK with an empty
                        // intent. In both branches the activity finishes.
                        if (logoutRequested) {
                            val intent = Intent(context, SplashActivity::class.java)
                            intent.putExtra(
                                "checkLogout",
                                logoutRequested
                            )
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            activity?.setResult(Activity.RESULT_OK, intent)
                        }
                        activity?.finish()
                    }.subscribe({}, {
                        // On failure the activity stays open, and the button is enabled so the
                        // user can retry.
                        Logger.error(it)
                        dismissProgress()
                        btnLogin.isEnabled = true
                    })
            }
        }
    }

    /**
     * Network exceptions return early with a generic dialog and no field styling. After that, the
     * rest runs only when AppEnvironment.isAppAvailable is true. For example, an ApiException with
     * error "forbidden" and a message containing "User account is locked" shows
     * ALERT_ACCOUNT_LOCKED inline, and any error that matches nothing keeps err_api_unknown.
     */
    override fun handleError(error: Throwable, data: Any?) {
        dismissProgress()
        btnLogin.isEnabled = true
        textError.visibility = View.INVISIBLE
        if (error is UnknownHostException ||
            error is ConnectException
        ) {
            context?.let {
                CommonAlertDialog(it, 1)
                    .setContentText(getString(R.string.ERROR_NETWORK))
                    .setYesListener { it.dismiss() }.show()
            }
            return
        }
        context?.let { context ->
            val env = AppEnvironment
            if (env.isAppAvailable(context)) {
                // Int data is taken as a string resource id for a dialog. Because let is inline,
                // this return leaves handleError before the maintain flag below is cleared.
                if (data is Int) {
                    CommonAlertDialog(context, 1)
                        .setContentRes(data)
                        .setYesListener {
                            it.dismiss()
                        }.show()
                    return
                }

                var msg = env.getString2(R.string.err_api_unknown)
                if (error is ApiException) {
                    // These are substring checks tried in order, and the first match wins. Both
                    // captcha messages map to one text, and so do "Notfound user" and "Incorrect
                    // parameters".
                    if (error.error.error == "internal_error") {
                        // ・ログイン時、API の error.message が "Exceeded maximum number of login attempts"
                        //  の場合
                        if (error.error.message?.contains("Exceeded maximum number of login attempts") == true) {
                            msg = env.getString2(R.string.AP6002_MAXIMUM_NUMBER_LOGIN)
                        } else if (error.error.message?.contains("Cannot verify recaptcha token") == true) {
                            msg = env.getString2(R.string.ALERT_CAPTCHA_ERROR)
                        } else if (error.error.message?.contains("This request may be sended by robot") == true) {
                            msg = env.getString2(R.string.ALERT_CAPTCHA_ERROR)
                        } else if (error.error.message?.contains("Notfound user") == true) {
                            msg = env.getString2(R.string.ALERT_NOT_FOUND_USER)
                        } else if (error.error.message?.contains("Incorrect parameters") == true) {
                            msg = env.getString2(R.string.ALERT_NOT_FOUND_USER)
                        }
                    }
                    // error.error.error cannot equal both values, so at most one of the two blocks
                    // changes msg.
                    if (error.error.error == "forbidden") {
                        // ・ログイン時、API の error.message が “User account is locked ” の場合
                        if (error.error.message?.contains("User account is locked") == true) {
                            msg = env.getString2(R.string.ALERT_ACCOUNT_LOCKED)
                        }
                    }
                }
                // Both fields keep the error background until the next password edit resets it.
                txtLoginPass.setBackgroundResource(R.drawable.ap6002_bg_login_error)
                txtLoginId.setBackgroundResource(R.drawable.ap6002_bg_login_error)

                textError.run {
                    text = msg
                    visibility = View.VISIBLE
                }
            }

            // Reached whether or not isAppAvailable was true, except after the Int-data dialog
            // returns. prefs_app_maintain is set to false only when the host is LoginActivity.
            if (activity is LoginActivity) {
                context.setBooleanPref("prefs_app_maintain", false)
            }
        }
    }

    companion object
}
