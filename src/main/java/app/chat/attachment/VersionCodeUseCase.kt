/*
 * Reads version data with SettingsService.fetchSettings and converts each emitted entity into the
 * domain VersionInfo through VersionInfo.create; the two types share a name, so the entity is
 * imported under an alias.
 */
package app.chat.attachment

import app.core.service.SettingsService
import app.meeting4.VersionInfo as EntityVersionInfo
import javax.inject.Inject
import jp.syvemex.app.domain.model.VersionInfo
import io.reactivex.Observable

class VersionCodeUseCase {

    @Inject
    lateinit var repos: SettingsService

    /**
     * fetch VersionCode
     *
     * @return Observable<VersionInfo>
     */
    fun fetchVersionCode(): Observable<VersionInfo> {
        return repos.fetchSettings()
            .map(::toVersionCode)
    }

    private fun toVersionCode(it: EntityVersionInfo): VersionInfo {
        return VersionInfo.create(it)
    }

}
