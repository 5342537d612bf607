package app.constants

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionChecker {
  // Returns 0 when granted, 1 when denied and a rationale should be shown, 2 when denied without a rationale
  fun checkPermissionState(activity: Activity, androidPermissionName: String): Int {
    // Assigned exactly once on each branch, so it can be a val without an initial value.
    val permissionState: Int
    val selfPermissionGranted = ContextCompat.checkSelfPermission(activity, androidPermissionName)

    // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED
    if (selfPermissionGranted == PackageManager.PERMISSION_GRANTED) {
      permissionState = 0
    } else {
      // selfPermissionGranted = PERMISSION_DENIED
      permissionState = if (ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermissionName)) {
        1
      } else {
        2
      }
    }

    return permissionState
  }
}
