/*
 * Exposes the injected group service's leaveGroup call under the name getPinnedProfile.
 */
package app.chat.attachment

import app.core.service.GroupService
import javax.inject.Inject

class ReadAllModalNewUseCase {

    @Inject
    lateinit var repos: GroupService

    fun getPinnedProfile() = repos.leaveGroup()

}
