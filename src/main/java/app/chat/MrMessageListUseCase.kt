/*
 * Searches profiles for an office through the profile source and converts each returned doctor
 * into a chat member.
 */
package app.chat

import app.util.AppEnvironment
import jp.syvemex.app.domain.model.chat.ChatMember
import app.data.source.ProfileSource
import app.meeting.dto.DoctorList
import io.reactivex.Observable

class MrMessageListUseCase {
    lateinit var listMrMessageRepos: ProfileSource

    private val defaultPage = 1

    fun searchMrMessages(page: String, size: Int, officeId: String, searchText: String): Observable<List<ChatMember>> {
        // Only page, size, office id, search text and the current user's office user id are
        // passed. Without a current user, an empty string is sent instead.
        return listMrMessageRepos.fetchProfile(
            page,
            size,
            officeId,
            null,
            null,
            searchText,
            null,
            null,
            AppEnvironment.instance.application.currentUser()?.officeUserId ?: ""
        ).map { drResponse: DoctorList ->
            drResponse.doctors.map {
                ChatMember.convertFromEntity(it)
            }
        }
    }
}
