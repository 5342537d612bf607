/*
 * Carries a group's fields across the launch as five string extras and rebuilds the QR fragment
 * from them. createIntent writes each field under a private key and onCreate reads the same keys
 * back, so the two lists must stay in step.
 */
package jp.syvemex.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.presentation.fragment.QRCodeHandlingFragment

/**
 * A handling group's QR code (the group's article list opens it): others join the group by reading
 * it. It holds QRCodeHandlingFragment with the group's id, name and offices.
 */
class QRCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)
        // Only on a first start: after a recreation the fragment manager restores the fragment
        // already added, and replacing it again would reset it.
        if (savedInstanceState == null) {
            // A missing extra or an absent bundle falls back to an empty string through orEmpty,
            // so the fragment never receives null.
            val extras = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.qr_code_container,
                    QRCodeHandlingFragment.newInstance(
                        extras?.getString(GROUP_ID).orEmpty(),
                        extras?.getString(GROUP_NAME).orEmpty(),
                        extras?.getString(MEDICAL_OFFICE_NAME).orEmpty(),
                        extras?.getString(PHARMACY_OFFICE_NAME).orEmpty(),
                        extras?.getString(PHARMACY_OFFICE_ID).orEmpty()
                    )
                )
                .commit()
        }
    }

    companion object {
        private const val GROUP_ID = "GROUP_ID"
        private const val GROUP_NAME = "GROUP_NAME"
        private const val MEDICAL_OFFICE_NAME = "MEDICAL_OFFICE_NAME"
        private const val PHARMACY_OFFICE_NAME = "PHARMACY_OFFICE_NAME"
        private const val PHARMACY_OFFICE_ID = "PHARMACY_OFFICE_ID"

        /**
         * A null group field is stored as null here and comes back as an empty string in onCreate.
         */
        fun createIntent(context: Context?, group: Group): Intent =
            Intent(context, QRCodeActivity::class.java)
                .putExtra(GROUP_ID, group.id)
                .putExtra(GROUP_NAME, group.name)
                .putExtra(MEDICAL_OFFICE_NAME, group.medicalOfficeName)
                .putExtra(PHARMACY_OFFICE_NAME, group.pharmacyOfficeName)
                .putExtra(PHARMACY_OFFICE_ID, group.pharmacyOfficeId)
    }
}
