/*
 * Declares one argument-free fetch that emits an OpeningPageSetting.
 */
package app.core.service

import app.attachment.OpeningPageSetting
import io.reactivex.Observable

interface ProfileService {
    fun fetchProfile(): Observable<OpeningPageSetting>
}
