package app.usecase2

import app.core.service.ProfileService
import jp.syvemex.app.domain.model.UserSetting
import w7.q_2

class DefaultContentLoader {
    lateinit var reps: ProfileService

    /**
     * Maps the fetched profile to a UserSetting, falling back to a default UserSetting on failure.
     */
    fun fetchDefaultContent(): q_2<UserSetting> =
        reps.fetchProfile()
            .map { it -> UserSetting.convertFromEntity(it) }
            .defaultIfEmpty(UserSetting())

}
