/*
 * Submits a password change for an email typed twice. Validation and the request go to an injected
 * presenter, which is attached in onCreate and detached in onDestroy. The presenter reports back
 * through onRefresh or handleError. onRefresh shows a one-button dialog that leads back to the
 * previous screen. A 404 API error gets its own message, and every other error goes to the base
 * class.
 */
package jp.syvemex.app.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import butterknife.BindView
import butterknife.OnClick
import callback.RefreshView
import app.group.contents.ChangePasswordPresenter
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.MailUtils
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.presentation.widget.CommonAlertDialog

class ChangePasswordFragment : BaseFragment(), RefreshView {
    companion object {}

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    @BindView
    lateinit var etEmail: EditText

    @BindView
    lateinit var etConfirmedMail: EditText

    @OnClick
    fun onClickSendMail() {
        MailUtils.sendMail(this)
    }

    @OnClick
    fun onClickChangePass() {
        // Both fields are trimmed first, so leading or trailing spaces never reach validation. The
        // email goes first and the confirmation second.
        presenter.validateAndChangePassword(etEmail.text.trim().toString(), etConfirmedMail.text.trim().toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must already be injected here, because reading an unset lateinit throws.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_change_password, false, false)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showChangePassword(this)
    }

    /**
     * This is the RefreshView callback. Yes dismisses via the listener's argument and leaves this
     * screen. Nothing is shown while context is null.
     */
    override fun onRefresh() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(resources.getString(R.string.AP6004_LBL_7))
                .setYesListener {
                    it.dismiss()
                    screenBack()
                }
                .show()
        }
    }

    @OnClick
    fun onClickBack() {
        this.screenBack()
    }

    private fun hideKeyboard() {
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val currentFocusedView = activity?.currentFocus
        currentFocusedView?.let {
            // If no view has focus there is no window token to pass, so the call is skipped.
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    @OnClick
    fun onClickLayoutChangePassword() {
        hideKeyboard()
    }

    override fun handleError(throwable: Throwable, extra: Any?) {
        // Only status 404 on an ApiException maps to the account-status message. Any other status
        // or exception type goes to the base handler.
        if (throwable is ApiException && throwable.statusCode == 404) {
            context?.let {
                val dialog = CommonAlertDialog(it, 1)
                dialog.setContentRes(R.string.ERROR_CAN_NOT_RESET_BY_ACCOUNT_STATUS)
                    .show()
            }
        } else {
            super.handleError(throwable, extra)
        }
    }

    override fun onDestroy() {
        // The presenter is detached before super, so it stops referencing this view while the view
        // is being destroyed.
        presenter.detachView()
        super.onDestroy()
    }
}
