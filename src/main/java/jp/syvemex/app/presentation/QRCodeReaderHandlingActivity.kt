package jp.syvemex.app.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.QRCodeHandlingReaderFragment
import logging.Logger

/**
 * The handling group's QR code reader (the group list's "join by QR code"): it holds
 * QRCodeHandlingReaderFragment, asks for the camera, and hands the fragment an image that the user
 * picks from the device instead.
 */
class QRCodeReaderHandlingActivity : BaseActivity() {

    private val reader: QRCodeHandlingReaderFragment?
        get() = supportFragmentManager.findFragmentById(R.id.qr_handling_container) as? QRCodeHandlingReaderFragment

    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }?.let { reader?.decodeImage(it) }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_reader_handling)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.qr_handling_container, QRCodeHandlingReaderFragment())
                .commit()
        }
        cameraAsked = savedInstanceState?.getBoolean(CAMERA_ASKED) ?: false
    }

    /** The camera is asked for once the reader's views exist (the first start). */
    private var cameraAsked = false

    override fun onStart() {
        super.onStart()
        if (!cameraAsked) {
            cameraAsked = true
            requestPermission()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CAMERA_ASKED, cameraAsked)
    }

    /** Asks for the camera; the reader shows its permission notice until it is granted. */
    fun requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            reader?.hidePermissionRequest()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA) return
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            reader?.hidePermissionRequest()
        } else {
            reader?.showPermissionRequest()
        }
    }

    /** Lets the user pick an image with a QR code from the device; the reader decodes it. */
    fun pickImage() {
        imagePicker.launch("image/*")
    }

    companion object {
        private const val REQUEST_CAMERA = 1
        private const val CAMERA_ASKED = "CAMERA_ASKED"

        fun newIntent(context: Context?): Intent = Intent(context, QRCodeReaderHandlingActivity::class.java)
    }
}
