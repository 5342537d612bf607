/*
 * Collects a four-digit passcode from an on-screen keypad and ends the host activity when it
 * matches the stored value, or cancels it on request. The presenter is attached in onCreate and
 * asked to verify in onViewCreated. The value to compare against arrives through showMessage;
 * until then passcode stays empty, so no four-digit entry can match. Every keypad handler funnels
 * into inputDigit, which appends to enteredPasscode and redraws four slots, each an image paired
 * with a text view. deletePad walks the same slots backwards.
 */
package jp.syvemex.app.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.OnClick
import constants.IntentExtras
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import app.ui.listener.MessageListener
import app.group.contents.PasscodePresenter

class PasscodeInputFragment : BaseFragment(), MessageListener {

    companion object {}

    @Inject
    lateinit var presenter: PasscodePresenter

    @BindView
    lateinit var imagePassCode1: AppCompatImageView

    @BindView
    lateinit var imagePassCode2: AppCompatImageView

    @BindView
    lateinit var imagePassCode3: AppCompatImageView

    @BindView
    lateinit var imagePassCode4: AppCompatImageView

    @BindView
    lateinit var txtError: TextView

    @BindView
    lateinit var txtPassCode1: TextView

    @BindView
    lateinit var txtPassCode2: TextView

    @BindView
    lateinit var txtPassCode3: TextView

    @BindView
    lateinit var txtPassCode4: TextView

    /**
     * Digits typed so far, always between zero and four characters; inputDigit clears it after a
     * mismatch and deletePad shortens it by one.
     */
    private var enteredPasscode = ""
    private var passcode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here and detached in onDestroy, so presenter callbacks such as showMessage can
        // reach this fragment for its whole lifetime.
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_passcode_input, false, false)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Asks the presenter for the comparison passcode once the view has been created.
        presenter.verifyPasscode()
    }

    /**
     * Returns all four slots to the empty image with their digit text hidden, so the next attempt
     * after a mismatch starts from a blank display.
     */
    private fun resetPassCodeViews() {
        imagePassCode1.setImageResource(R.drawable.ic_pass_code_none_pass_code)
        imagePassCode2.setImageResource(R.drawable.ic_pass_code_none_pass_code)
        imagePassCode3.setImageResource(R.drawable.ic_pass_code_none_pass_code)
        imagePassCode4.setImageResource(R.drawable.ic_pass_code_none_pass_code)

        imagePassCode1.visibility = View.VISIBLE
        imagePassCode2.visibility = View.VISIBLE
        imagePassCode3.visibility = View.VISIBLE
        imagePassCode4.visibility = View.VISIBLE

        txtPassCode1.visibility = View.INVISIBLE
        txtPassCode2.visibility = View.INVISIBLE
        txtPassCode3.visibility = View.INVISIBLE
        txtPassCode4.visibility = View.INVISIBLE
    }

    @OnClick
    fun onClickPad0() {
        inputDigit("0")
    }

    @OnClick
    fun onClickPad1() {
        inputDigit("1")
    }

    @OnClick
    fun onClickPad2() {
        inputDigit("2")
    }

    @OnClick
    fun onClickPad3() {
        inputDigit("3")
    }

    @OnClick
    fun onClickPad4() {
        inputDigit("4")
    }

    @OnClick
    fun onClickPad5() {
        inputDigit("5")
    }

    @OnClick
    fun onClickPad6() {
        inputDigit("6")
    }

    @OnClick
    fun onClickPad7() {
        inputDigit("7")
    }

    @OnClick
    fun onClickPad8() {
        inputDigit("8")
    }

    @OnClick
    fun onClickPad9() {
        inputDigit("9")
    }

    @OnClick
    fun deletePad() {
        txtError.visibility = View.INVISIBLE
        // Drops the last digit and restores that slot to the empty image. For example "123"
        // becomes "12", valueNew.length is 2, so slot 3 is reset. The slot before it keeps its
        // done image; the earlier digit is not shown again as text. With nothing entered, the only
        // effect is hiding the error.
        if (enteredPasscode.isNotEmpty()) {
            val valueNew = enteredPasscode.substring(0, enteredPasscode.length - 1)
            when (valueNew.length) {
                3 -> {
                    //in case input passcode 4 digits
                    txtPassCode4.visibility = View.INVISIBLE
                    imagePassCode4.setImageResource(R.drawable.ic_pass_code_none_pass_code)
                    imagePassCode4.visibility = View.VISIBLE

                    enteredPasscode = valueNew
                }
                2 -> {
                    imagePassCode3.setImageResource(R.drawable.ic_pass_code_none_pass_code)
                    imagePassCode3.visibility = View.VISIBLE
                    txtPassCode3.visibility = View.INVISIBLE
                    enteredPasscode = valueNew
                }
                1 -> {
                    imagePassCode2.setImageResource(R.drawable.ic_pass_code_none_pass_code)
                    imagePassCode2.visibility = View.VISIBLE
                    txtPassCode2.visibility = View.INVISIBLE
                    enteredPasscode = valueNew
                }
                0 -> {
                    imagePassCode1.setImageResource(R.drawable.ic_pass_code_none_pass_code)
                    imagePassCode1.visibility = View.VISIBLE
                    txtPassCode1.visibility = View.INVISIBLE
                    enteredPasscode = valueNew
                }
            }
        }
    }

    @OnClick
    fun onClickCancel() {
        // Returns RESULT_CANCELED with no data; both calls are skipped when the fragment has no
        // activity.
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    // Stores the passcode that the input is compared against
    override fun showMessage(passcode: String) {
        this.passcode = passcode
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showPasscodeInput(this)
    }

    /**
     * Hides any earlier error, appends the digit while fewer than four are present, then redraws
     * by the new length. The newest digit shows as text in its slot and the slot before turns into
     * a done image. For example, pressing 1 then 2 leaves txtPassCode2 showing "2", slot 1 as a
     * done image, and slots 3 and 4 empty.
     */
    private fun inputDigit(digit: String) {
        txtError.visibility = View.INVISIBLE
        if (enteredPasscode.length < 4) {
            enteredPasscode += digit
        }
        when (enteredPasscode.length) {
            // At four digits every slot shows the done image, so the fourth digit is never shown
            // as text.
            4 -> {
                //in case input passcode 4 digits
                imagePassCode1.visibility = View.VISIBLE
                imagePassCode2.visibility = View.VISIBLE
                imagePassCode3.visibility = View.VISIBLE
                imagePassCode4.visibility = View.VISIBLE

                imagePassCode1.setImageResource(R.drawable.ic_passcode_done)
                imagePassCode2.setImageResource(R.drawable.ic_passcode_done)
                imagePassCode3.setImageResource(R.drawable.ic_passcode_done)
                imagePassCode4.setImageResource(R.drawable.ic_passcode_done)

                txtPassCode3.visibility = View.INVISIBLE
            }
            3 -> {
                txtPassCode3.text = digit
                imagePassCode3.visibility = View.INVISIBLE
                txtPassCode3.visibility = View.VISIBLE

                imagePassCode2.visibility = View.VISIBLE
                imagePassCode2.setImageResource(R.drawable.ic_passcode_done)
                txtPassCode2.visibility = View.INVISIBLE

                imagePassCode1.setImageResource(R.drawable.ic_passcode_done)
            }
            2 -> {
                txtPassCode2.text = digit
                imagePassCode2.visibility = View.INVISIBLE
                txtPassCode2.visibility = View.VISIBLE

                imagePassCode1.visibility = View.VISIBLE
                imagePassCode1.setImageResource(R.drawable.ic_passcode_done)
                txtPassCode1.visibility = View.INVISIBLE
            }
            1 -> {
                txtPassCode1.text = digit
                imagePassCode1.visibility = View.INVISIBLE
                txtPassCode1.visibility = View.VISIBLE
            }
        }

        //in case input passcode 4 digits
        if (enteredPasscode.length == 4) {
            // A match finishes the activity with RESULT_OK and the passcode result extra set to
            // false. A mismatch clears the entry, shows the error and resets the slots, so the
            // next press starts again at slot 1.
            if (enteredPasscode == passcode) {
                activity?.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(IntentExtras.passcodeResultKey(), false)
                )
                activity?.finish()
            } else {
                enteredPasscode = ""
                txtError.visibility = View.VISIBLE
                resetPassCodeViews()
            }
        }
    }
}
