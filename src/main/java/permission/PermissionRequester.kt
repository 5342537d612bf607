/*
 * Requests runtime permissions as an Observable: names are mapped for the Android version, granted
 * ones answer at once, and the rest get subjects in PermissionFragment that the system result
 * completes. zip waits for every answer and reports whether all were granted, with the denied
 * Permissions when not.
 */
package permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class PermissionRequester(activity: FragmentActivity?) {
    // The companion object's string form serves as the fragment tag.
    private val fragmentTag = PermissionFragment.toString()

    private var fragment: PermissionFragment

    /**
     * Reuses the fragment already in the activity under the tag, or adds a new one;
     * commitAllowingStateLoss lets the add go through after state has been saved.
     */
    init {
        val existing = activity?.supportFragmentManager?.findFragmentByTag(fragmentTag)
        if (existing == null) {
            fragment = PermissionFragment()

            activity?.supportFragmentManager?.beginTransaction()?.add(fragment, fragmentTag)
                ?.commitAllowingStateLoss()
        } else {
            fragment = existing as PermissionFragment
        }
    }

    private fun isPreMarshmallow(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    private fun isPermissionGranted(permission: String): Boolean =
        if (isPreMarshmallow()) {
            // Before Android 6 permissions are granted at install, so none is asked.
            true
        } else {
            fragment.isGranted(permission)
        }

    fun requestPermissions(vararg permissions: String)
            : Observable<Pair<Boolean, List<Permission?>>> {
        val requestObservables = ArrayList<Observable<Permission>>()

        val requestPermissions = ArrayList<String>()

        val filteredPermissions = filterPermissions(permissions)

        filteredPermissions.forEach {
            if (isPermissionGranted(it)) {
                requestObservables += Observable.just(Permission(it, true, false))
            } else {
                // An existing subject is reused, so two requests for the same permission before
                // the answer share one result.
                val subject = fragment.getSubject(it) ?: PublishSubject.create<Permission>()

                fragment.putSubject(it, subject)

                requestObservables.add(subject)
                requestPermissions += it
            }
        }

        if (requestPermissions.isNotEmpty() && !isPreMarshmallow()) {
            fragment.requestPermissionsFor(requestPermissions.toTypedArray())
        }

        // With nothing left after mapping, the result is granted with no denials.
        if (requestObservables.isEmpty()) {
            return Observable.just(Pair(true, emptyList<Permission?>()))
        }

        val mapper: (Array<Any>) -> Pair<Boolean, List<Permission?>> = ::combineResults
        return Observable.zip(requestObservables,
            {
                @Suppress("UNCHECKED_CAST")
                (mapper(it as Array<Any>))
            })
    }

    private fun combineResults(result: Array<Any>): Pair<Boolean, List<Permission?>> {
        val permissions = ArrayList<Permission>(result.size)
        result.forEach {
            permissions += it as Permission
        }

        val allPermissionsGranted = permissions.all { it.granted }

        // All granted gives an empty list; otherwise only the denied Permissions, e.g. camera
        // granted and microphone denied gives (false, [microphone]).
        return if (allPermissionsGranted) {
            Pair(allPermissionsGranted, emptyList())
        } else {
            Pair(allPermissionsGranted, permissions.filterNot { it.granted })
        }
    }

    companion object {
        fun filterPermissions(permissions: Array<out String>): ArrayList<String> {
            val filteredPermissions = ArrayList<String>()

            // From Android 13, READ_EXTERNAL_STORAGE becomes READ_MEDIA_AUDIO and
            // WRITE_EXTERNAL_STORAGE is dropped: [READ_EXTERNAL_STORAGE, CAMERA,
            // WRITE_EXTERNAL_STORAGE] becomes [READ_MEDIA_AUDIO, CAMERA].
            permissions.forEach { permission ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    filteredPermissions += permission
                } else if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    filteredPermissions += Manifest.permission.READ_MEDIA_AUDIO
                } else if (permission != Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    filteredPermissions += permission
                }
            }

            return filteredPermissions
        }
    }
}
