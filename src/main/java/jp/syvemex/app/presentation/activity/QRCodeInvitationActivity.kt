package jp.syvemex.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchMedicalOfficeFragment

/**
 * The QR invitation screens (missing from the first commit; written from its callers): it starts on
 * the medical-office search, stacks each next step that a fragment adds, and keeps the status that
 * the status screens choose.
 */
class QRCodeInvitationActivity : BaseActivity() {

    private var inputName = ""
    private var inputCode = ""
    private var inputDate = ""
    private var inputNote = ""
    private var backConfirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_invitation)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.qr_invitation_container, QRCodeSearchMedicalOfficeFragment())
                .commit()
        }
    }

    /** Shows [fragment] over the current step; back returns to that step. */
    fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.qr_invitation_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun goBack() {
        supportFragmentManager.popBackStack()
    }

    fun clearInputs() {
        inputName = ""
        inputCode = ""
        inputDate = ""
        inputNote = ""
    }

    fun setInputName(value: String) {
        inputName = value
    }

    fun setInputCode(value: String) {
        inputCode = value
    }

    fun setInputDate(value: String) {
        inputDate = value
    }

    fun setInputNote(value: String) {
        inputNote = value
    }

    /** Set by a step that has already confirmed leaving, just before it presses back. */
    fun setBackConfirmed(value: Boolean) {
        backConfirmed = value
    }

    override fun onBackPressed() {
        backConfirmed = false
        super.onBackPressed()
    }

    companion object {
        fun createIntent(context: Context?, officeId: String): Intent =
            Intent(context, QRCodeInvitationActivity::class.java).putExtra("OFFICE_ID", officeId)
    }
}
