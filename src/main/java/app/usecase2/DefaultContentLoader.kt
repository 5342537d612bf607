/*
 * Maps the profile service's result to a UserSetting, emitting a default-constructed UserSetting
 * when the service emits nothing.
 */
package app.usecase2

import app.core.service.ProfileService
import jp.syvemex.app.domain.model.UserSetting
import io.reactivex.Observable

class DefaultContentLoader {
    lateinit var reps: ProfileService

    fun fetchDefaultContent(): Observable<UserSetting> =
        reps.fetchProfile()
            .map { it -> UserSetting.convertFromEntity(it) }
            .defaultIfEmpty(UserSetting())

}
