/*
 * Headless fragment that turns permission results into Rx events: PermissionRequester stores a
 * PublishSubject per permission with putSubject and calls requestPermissionsFor, and
 * onRequestPermissionsResult emits one Permission to each stored subject, completes it and forgets
 * it.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.RequiresApi
import io.reactivex.subjects.PublishSubject

class PermissionFragment : androidx.fragment.app.Fragment() {
    private val subjects = HashMap<String, PublishSubject<Permission>>()

    fun putSubject(permission: String, subject: PublishSubject<Permission>) {
        subjects[permission] = subject
    }

    fun getSubject(permission: String): PublishSubject<Permission>? =
        subjects[permission]

    @RequiresApi(23)
    fun requestPermissionsFor(permissions: Array<String>) {
        @Suppress("DEPRECATION")
        requestPermissions(permissions, 1)
    }

    @RequiresApi(23)
    fun isGranted(permission: String): Boolean {
        val context: Context? = activity

        return context != null &&
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retained across activity recreation, so the subjects survive while the system dialog is
        // open.
        retainInstance = true
    }

    @RequiresApi(23)
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Only results for request code 1, the code requestPermissionsFor uses, are handled.
        if (requestCode == 1) {
            permissions.forEachIndexed { index, permission ->
                val subject = subjects[permission]
                val result = when (grantResults[index]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        Permission(permission = permission, granted = true, preventAskAgain = false)
                    }
                    else -> {
                        // A denial with no rationale to show is taken as one the user has blocked
                        // from being asked again.
                        Permission(permission = permission,
                            granted = false,
                            preventAskAgain = !shouldShowRequestPermissionRationale(permission))
                    }
                }

                subject?.onNext(result)
                subject?.onComplete()
                // Removing it makes a later request create a fresh subject instead of finding a
                // completed one.
                subjects.remove(permission)
            }
        }
    }

    companion object
}
