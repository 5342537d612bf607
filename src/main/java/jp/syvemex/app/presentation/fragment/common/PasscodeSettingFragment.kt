package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.di.FragmentNavigator
import app.zalleno.PasscodePresenter
import app.view.contract.EmptyStateView
import constants.IntentExtras
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment

/**
 * Sets the app's four-digit passcode: the code is typed on the pad, then typed again to confirm.
 * When both agree the presenter stores it (the passcode the start asks for) and the screen closes with RESULT_OK;
 * when they differ the error shows and the confirmation starts over. Cancel closes with
 * RESULT_CANCELED.
 */
class PasscodeSettingFragment : BaseFragment(), EmptyStateView {

    lateinit var presenter: PasscodePresenter

    @JvmField var tvPassCodeOne: TextView? = null
    @JvmField var txtPassCode2: TextView? = null
    @JvmField var txtPassCode3: TextView? = null
    @JvmField var txtPassCode4: TextView? = null
    @JvmField var txtError: TextView? = null
    @JvmField var txtDescription: TextView? = null
    @JvmField var txtTitle: TextView? = null
    @JvmField var imagePassCode1: AppCompatImageView? = null
    @JvmField var imagePassCode2: AppCompatImageView? = null
    @JvmField var imagePassCode3: AppCompatImageView? = null
    @JvmField var imagePassCode4: AppCompatImageView? = null

    /** The digits typed so far (0 to 4). */
    private var entered = ""

    /** The code typed first; null while it is being typed. */
    private var firstCode: String? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showPasscodeSetting(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_passcode_setting, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStep()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** The presenter has stored the agreed code on this device. */
    override fun showEmptyState() {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra(IntentExtras.passcodeResultKey(), true))
        activity?.finish()
    }

    fun onClickPad0() = inputDigit("0")
    fun onClickPad1() = inputDigit("1")
    fun onClickPad2() = inputDigit("2")
    fun onClickPad3() = inputDigit("3")
    fun onClickPad4() = inputDigit("4")
    fun onClickPad5() = inputDigit("5")
    fun onClickPad6() = inputDigit("6")
    fun onClickPad7() = inputDigit("7")
    fun onClickPad8() = inputDigit("8")
    fun onClickPad9() = inputDigit("9")

    fun deletePad() {
        txtError?.visibility = View.INVISIBLE
        if (entered.isNotEmpty()) {
            entered = entered.dropLast(1)
            showSlots()
        }
    }

    fun onClickCancel() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    private fun inputDigit(digit: String) {
        txtError?.visibility = View.INVISIBLE
        if (entered.length < 4) entered += digit
        showSlots()
        if (entered.length < 4) return
        val first = firstCode
        when {
            first == null -> {
                // The first entry is kept and the same code is asked for again.
                firstCode = entered
                entered = ""
                showStep()
            }
            first == entered -> presenter.updatePassCode(entered)
            else -> {
                // A different confirmation clears it; the first code stays.
                entered = ""
                showSlots()
                txtError?.visibility = View.VISIBLE
            }
        }
    }

    private fun showStep() {
        txtTitle?.setText(if (firstCode == null) R.string.passcode_setting_title else R.string.passcode_setting_confirm_title)
        txtDescription?.setText(if (firstCode == null) R.string.passcode_setting_description else R.string.passcode_setting_confirm_description)
        showSlots()
    }

    /** Typed slots show the done mark, the others the empty one; the digits themselves stay hidden. */
    private fun showSlots() {
        listOf(imagePassCode1, imagePassCode2, imagePassCode3, imagePassCode4).forEachIndexed { index, image ->
            image?.visibility = View.VISIBLE
            image?.setImageResource(if (index < entered.length) R.drawable.ic_passcode_done else R.drawable.ic_pass_code_none_pass_code)
        }
        listOf(tvPassCodeOne, txtPassCode2, txtPassCode3, txtPassCode4).forEach { it?.visibility = View.INVISIBLE }
    }
}
