/*
 * Declares one argument-free fetch that emits a VersionInfo value.
 */
package app.core.service

import app.meeting4.VersionInfo
import io.reactivex.Observable

interface SettingsService {
    fun fetchSettings(): Observable<VersionInfo>
}
