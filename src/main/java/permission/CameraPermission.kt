package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * The camera permission of the QR scanners (missing from the first commit; written from
 * PairingCardFragment's call).
 */
object CameraPermission {

    /**
     * Asks the host for the camera when it is not granted yet. The answer comes back under the
     * host's PERMISSION_STORAGE code, whose onStoragePermissionGranted hook resumes the scanner.
     */
    fun request(fragment: Fragment) {
        val activity = fragment.activity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), BaseActivity.PERMISSION_STORAGE)
        }
    }
}
