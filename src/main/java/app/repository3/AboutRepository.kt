/*
 * Fetches app version information from the about-app API and casts each response body to the
 * version info type.
 */
package app.repository3

import api2.AboutAppApi as AboutApi
import app.core.service.SettingsService
import app.meeting4.VersionInfo
import javax.inject.Inject
import io.reactivex.Observable

class AboutRepository : SettingsService {
    @Inject
    lateinit var aboutApi: AboutApi

    override fun fetchSettings(): Observable<VersionInfo> {
        //アプリ情報取得
        return aboutApi.getAboutApp()
            .map { res -> res.body() as VersionInfo }
    }

}
